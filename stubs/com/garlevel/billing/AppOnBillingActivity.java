/*
 * Stand-in for the in-app billing base activity (com.garlevel.billing.AppOnBillingActivity), which is not
 * served: no store is reached, so every purchase answers unpaid and no store prices are known.
 */
package com.garlevel.billing;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class AppOnBillingActivity extends Activity {

	public enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		public final String sku;
		public final String description;
		public final Managed managed;

		public CatalogEntry(String sku, String description, Managed managed) {
			this.sku = sku;
			this.description = description;
			this.managed = managed;
		}
	}

	private CatalogEntry[] catalog;
	private final Map<String, String> skuPrices = new HashMap<String, String>();

	/** The items on sale; an item's index is its position here. */
	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String sku);

	public abstract void itemPurchaseFailed();

	private CatalogEntry[] getCatalog() {
		if (catalog == null) {
			catalog = initCatalog();
		}
		return catalog;
	}

	/** Index of the item with this sku, or -1. */
	public int getSKUIndex(String sku) {
		CatalogEntry[] entries = getCatalog();
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].sku.equals(sku)) {
				return i;
			}
		}
		return -1;
	}

	public String getSKUName(int index) {
		return getCatalog()[index].sku;
	}

	/** Store prices by sku. No store answers, so it stays empty (never null). */
	public Map<String, String> getSkuPrices() {
		return skuPrices;
	}

	/** Starts buying the item at this index; unpaid, so it ends in itemPurchaseFailed. */
	public void doPurchase(int index) {
		itemPurchaseFailed();
	}

	/** For tests only (nothing in the app calls it): the item at this index counts as paid. */
	public void purchasePaidForTest(int index) {
		itemPurchaseSuccess(getSKUName(index));
	}
}
