/*
 * Stand-in for the game-service client (com.google.android.gms.common.api.GoogleApiClient), which is not served:
 * the local sign-in's handle, with no account and no connection.
 */
package com.google.android.gms.common.api;

/**
 * Empty, unlike the real abstract client with its connection methods.
 */
public class GoogleApiClient {
}
