/*
 * Draws game characters, effects, bitmaps, bars and timer text onto an Android Canvas for a view
 * that scrolls with a camera. Methods that take world coordinates first run a visibility test
 * against Constant.SCREEN_WIDTH and SCREEN_HEIGHT, which in most methods returns only when both
 * tested edges of a box lie off screen. They then turn the point into screen space by subtracting
 * Constant.CAMERA's x and y and adding Constant.SHAKE_SCREEN's y factor. The drawing itself is
 * handed to GTantra, Effect, EffectLayer, GraphicsUtil and GFont, mostly with PaintUtil's shared
 * HD paint. Methods that change that paint's alpha set it back to 255 afterward, so later callers
 * get it opaque.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.PaintUtil;

/**
 * Holds no fields and only static methods, so there is nothing to construct or reset. Results
 * depend on the camera position and shake factor that Constant holds at the moment of each call,
 * so these methods should run after the camera has been updated for the frame.
 */
public class DrawingFactory {
    //animation paint function

    public static void drawCharacter(GAnim animation, GTantra tantra, Canvas canvas, int x, int y,
            int w, int h, Paint paint, int transform) {
        // Draws the animation's current cycle with x as the horizontal centre and y as the bottom
        // edge of a w-by-h box, which is why the tests use x ± w/2 and y - h. A null animation or
        // tantra returns without drawing.
        if (animation == null || tantra == null) {
            return;
        }
        // skip drawing when neither horizontal edge is on screen
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0
                || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            // Example: with camX 100, SCREEN_WIDTH 800 and w 60, x = 920 puts the left edge at
            // 790, which is on screen, so the sprite is drawn. x = 950 puts the left edge at 820
            // and the right edge at 880, both past 800, so the call returns.
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0
                    || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        // The top edge (y - h) is tried first and the bottom edge (y) second. Both branches make
        // the same draw call, so the sprite is drawn when either edge lies within 0..SCREEN_HEIGHT
        // and silently skipped when neither does.
        if (!(y - h - Constant.CAMERA.getCamY() < 0
                || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT)) {
            // Draws through PaintUtil's shared HD paint at the camera-relative point, with the
            // shake factor added to y only. The transform is passed straight to the seven-argument
            // DrawAnimationFrame overload.
            tantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), transform, PaintUtil.getInstance().getHdPaint());
        } else if (!(y - Constant.CAMERA.getCamY() < 0
                || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT)) {
            tantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), transform, PaintUtil.getInstance().getHdPaint());
        }
    }

    /**
     * Draws the single frame frameID at the raw x, y, with no camera offset, no shake factor and
     * no visibility test. Only a null gTantra stops it.
     */
    public static void drawCharacterAtUpgrade(GTantra gTantra, GAnim gAnim, int frameID, int transform,
            Canvas canvas, int x, int y, int w, int h, Paint paint) {
        if (gTantra == null) {
            return;
        }
        gTantra.DrawFrame(canvas, frameID, x, y, 0, true, transform, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Draws the animation's current cycle at raw canvas coordinates, without camera or culling.
     * isUseImageId chooses the paint: false uses PaintUtil's shared HD paint, and true uses the
     * caller's paint, so a caller that wants its own alpha must pass true. animation must be
     * non-null, since only gTantra is checked.
     */
    public static void drawCharacterAtUpgradeAnim(GTantra gTantra, GAnim animation,
            int transform,
            Canvas canvas, int x, int y, Paint paint, boolean isUseImageId) {
        if (gTantra == null) {
            return;
        }
        if (!isUseImageId) {
            gTantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x, y, 0, true, transform, PaintUtil.getInstance().getHdPaint());
        } else {
            gTantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x, y, 0, true, transform, paint);
        }
    }

    /**
     * Makes the same draw as the HD-paint branch of drawCharacterAtUpgradeAnim: the current cycle
     * at raw x, y, with no camera offset or culling. animation must be non-null, because only
     * tantra is tested.
     */
    public static void drawCharacterAtWinAnim(GTantra tantra, GAnim animation,
            int transform,
            Canvas canvas, int x, int y, Paint paint) {
        if (tantra == null) {
            return;
        }
        tantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x, y, 0, true, transform, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Has the same body as drawCharacterAtWinAnim. A change to one of them does not reach callers
     * of the other, so the two must be edited together if they are to stay alike.
     */
    public static void drawCharacterAtUpgradeAnimScale(GTantra tantra, GAnim animation,
            int transform,
            Canvas canvas, int x, int y, Paint paint) {
        if (tantra == null) {
            return;
        }
        tantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x, y, 0, true, transform, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Draws the current cycle at raw coordinates and then calls updateFrame(true) on the
     * animation. The frame shown is therefore the one from before that update. Calling this more
     * than once per render pass updates the animation more than once.
     */
    public static void drawCharacterAnimAtUpgrade(GTantra gTantra, GAnim animation, int count,
            int transform,
            Canvas canvas, int x, int y, int w, int h, Paint paint) {
        if (gTantra == null) {
            return;
        }
        gTantra.DrawAnimationFrame(canvas, animation.getAnimId(), animation.getAnimationCurrentCycle(), x, y, 0, true, transform, PaintUtil.getInstance().getHdPaint());
        // Runs after the draw, not before, so the first call shows the animation's starting cycle
        // rather than the one after it.
        animation.updateFrame(true);
    }

    /**
     * Culls the same bottom-anchored box as drawCharacter, but as early returns: it returns when
     * both horizontal edges, or both vertical edges (y - h and y), fall outside the screen. It
     * uses the DrawAnimationFrame overload that takes 0 and true ahead of transform.
     */
    public static void drawZealParticle(GAnim agent, GTantra gTantra, Canvas canvas, int x, int y, int w, int h,
            Paint paint, int transform) {
        if (agent == null || gTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        // Example: with camY 0, SCREEN_HEIGHT 480, y 500 and h 40, the top edge is at 460 and on
        // screen, so the particle is drawn even though its base is below the view.
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gTantra.DrawAnimationFrame(canvas, agent.getAnimId(), agent.getAnimationCurrentCycle(), x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, true, transform, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Uses the same box culling as drawZealParticle, but calls the shorter DrawAnimationFrame
     * overload. That overload takes no transform, passing only 0 before the paint, so this sprite
     * cannot be flipped through this method.
     */
    public static void drawTreeBomb(GAnim agent, GTantra gTantra, Canvas canvas, int x, int y, int w, int h,
            Paint paint) {
        if (agent == null || gTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gTantra.DrawAnimationFrame(canvas, agent.getAnimId(), agent.getAnimationCurrentCycle(), x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Draws one fixed frame, not an animation cycle, at the camera-relative point of a
     * bottom-anchored w-by-h box. It passes transform together with fixed true and 150.0F
     * arguments to GTantra.DrawFrame.
     */
    public static void drawHelpHand(int frame,
            GTantra gTantra,
            Canvas canvas, int x, int y, int w, int h,
            Paint paint, int transform) {
        if (gTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gTantra.DrawFrame(canvas, frame, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), transform, true, 150.0F, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Draws through the animation's own render method rather than GTantra. gTantra is only tested
     * for null, and agent must be non-null. Culling follows the bottom-anchored box that
     * drawHelpHand uses, and the y passed to render is shifted by the camera and the shake factor.
     */
    public static void drawHelpHandWithRotate(GAnim agent, GTantra gTantra,
            Canvas canvas, int x, int y, int w, int h,
            Paint paint, int transform) {
        if (gTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        agent.render(canvas,
                x, y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                (transform),
                false, PaintUtil.getInstance().getHdPaint(),
                true, 150.0F);
    }

    /**
     * Treats (x, y) as the centre of the w-by-h box, so both axes test the edges at ± half the
     * size. Example: with camY 0, SCREEN_HEIGHT 480, y 490 and h 40, the edges are 470 and 510;
     * 470 is on screen, so the frame is drawn.
     */
    public static void drawWeapon(GTantra gameTantra, int frame, Canvas canvas, int x, int y, int w, int h,
            Paint paint) {
        if (gameTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gameTantra.DrawFrame(canvas, frame, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Static-frame counterpart of the animation drawCharacter. It uses the same bottom-anchored
     * edge tests and draws frame with the overload that passes 0 before the shared HD paint.
     */
    public static void drawCharacter(GTantra gameTantra, int frame, Canvas canvas, int x, int y, int w, int h,
            Paint paint) {
        if (gameTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        // The empty branches mean "visible": control falls through to the draw when the top edge,
        // or failing that the bottom edge, is on screen. Only the final else returns.
        if (!(y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT)) {

        } else if (!(y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT)) {

        } else {
            return;
        }
        gameTantra.DrawFrame(canvas, frame, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Makes the same no-transform DrawAnimationFrame call and the same culling as drawTreeBomb. A
     * null agent or gameTantra draws nothing.
     */
    public static void drawTree(GAnim agent, GTantra gameTantra, Canvas canvas, int x, int y, int w, int h,
            Paint paint) {
        if (agent == null || gameTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gameTantra.DrawAnimationFrame(canvas, agent.getAnimId(), agent.getAnimationCurrentCycle(), x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, PaintUtil.getInstance().getHdPaint());
    }

    /**
     * Draws a fixed frame with the culling that drawTree uses. Here frame is the last parameter,
     * whereas drawCharacter's frame variant takes it second, so argument order matters when
     * switching between the two.
     */
    public static void drawTreeFrame(GTantra gameTantra, Canvas canvas, int x, int y, int w, int h,
            Paint paint, int frame) {
        if (gameTantra == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        gameTantra.DrawFrame(canvas, frame, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, PaintUtil.getInstance().getHdPaint());
    }

    //effect paint function
    public static void drawCharacterAtUpgradeEffectScale(Effect effect, int count,
            Canvas canvas, int x, int y, Paint paint) {
        // Paints the effect at raw canvas coordinates, without camera, shake or culling, and with
        // repeat off. Counting canvas as slot 1 of the ten-argument Effect.paint, count goes into
        // slot 6. The methods below differ mainly in which of slots 5 to 8 receive transform,
        // index, frame or a percentage.
        if (effect == null) {
            return;
        }
        effect.paint(canvas, x, y, false, 0, count, 0, 0, paint, false);
    }

    /**
     * Culls a box centred on (x, y), as drawWeapon does for frames. It passes transform in slot 6
     * and frame in slot 7 of Effect.paint, the same slots drawCharacterEffectWithPer uses for
     * transform and percent.
     */
    public static void drawChestGemsAddEffect(Effect effect, Canvas canvas, int x, int y,
            int w, int h, int frame, boolean isRepeat, boolean isUseImageId, int transform, Paint paint) {
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, frame, 0, paint, isUseImageId);
    }

    public static void drawCharacterEffect(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Uses bottom-anchored box culling like drawCharacter. transform goes into slot 7 with
        // slots 5 and 6 at 0. drawCharacterEffectAtDie instead puts transform in slot 6, so the
        // two methods are not interchangeable.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, 0, transform, 0, paint, isUseImageId);
    }

    public static void drawEffectOnCharacter(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform, int index) {
        // Same culling as drawCharacterEffect, with index in slot 6 and transform in slot 7 of
        // Effect.paint.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, index, transform, 0, paint, isUseImageId);
    }

    public static void drawCharacterEffectAtDie(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Bottom-anchored culling, with transform in slot 6 and slots 7 and 8 at zero.
        // drawStunEffect, drawStunAtFeetEffect and drawStunAtHeadEffect have exactly this body, so
        // they differ only in name.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, 0, 0, paint, isUseImageId);
    }

    public static void drawStunEffect(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Same body as drawCharacterEffectAtDie: bottom-anchored culling and transform in slot 6.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, 0, 0, paint, isUseImageId);
    }

    public static void drawStunAtFeetEffect(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Same body as drawCharacterEffectAtDie. Changing the placement here does not move the
        // head or plain stun variants.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, 0, 0, paint, isUseImageId);
    }

    public static void drawStunAtHeadEffect(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Same body as drawCharacterEffectAtDie. Any vertical offset for the head has to be
        // applied to y by the caller, since none is added here.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, 0, 0, paint, isUseImageId);
    }

    public static void drawCharacterEffectWithPer(Effect effect,
            Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform, int percent) {
        // Like drawCharacterEffectAtDie, but passes percent in slot 7 next to transform in slot 6.
        // percent reaches Effect.paint unchanged, so any range it requires has to be kept by the
        // caller.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, transform, percent, 0, paint, isUseImageId);
    }

    public static void drawLaserPart(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Same body as drawCharacterEffect: bottom-anchored box culling and transform in slot 7.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, 0, transform, 0, paint, isUseImageId);
    }

    public static void drawArrowEffect(Effect effect, Canvas canvas, int x, int y, int w,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Tests only the horizontal edges x ± w/2. There is no height argument and no vertical
        // test, so an arrow far above or below the view is still passed to Effect.paint.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, 0, transform, 0, paint, isUseImageId);
    }

    public static void drawBombEffect(Effect effect, Canvas canvas, int x, int y,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Culls on the anchor point alone: it returns as soon as (x, y) lies outside the screen
        // after the camera offset, even if part of the effect would still show. Example: camX 100,
        // SCREEN_WIDTH 800, x 905 gives 805, so it returns.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            return;
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, 0, transform, 0, paint, isUseImageId);
    }

    public static void drawFireBallEffect(Effect effect, Canvas canvas, int x, int y,
            boolean isRepeat, boolean isUseImageId, Paint paint, int transform) {
        // Uses the same point culling as drawBombEffect, but transform sits in slot 5 and slots 6
        // to 8 are 0. Passing this method's arguments to drawBombEffect would place the transform
        // in a different slot.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            return;
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, transform, 0, 0, 0, paint, isUseImageId);
    }

    public static void drawSmallBloodEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint) {
        // Culls the bottom-anchored box, then paints at y - h/2, the vertical middle of that box,
        // through the six-argument Effect.paint overload. Example: y 300, h 40 and camY 0 paint at
        // 280 plus the shake factor.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - (h >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawSmallEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint) {
        // Same body as drawSmallBloodEffect, including the paint position at the box's vertical
        // middle.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - (h >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawShadowEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, int transformValue, Paint paint) {
        // Treats (x, y) as the top-left of the box: it tests x and then x + w, then y and then y +
        // h, and paints at that corner with transformValue in slot 6.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        effect.paint(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat,
                0, transformValue, 0, 0,
                paint, true);

    }

    public static void drawDangerEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, int transformValue, Paint paint) {

        // Has no null check and no culling, so effect must be non-null. y is shifted by the camera
        // and the shake factor before painting, and transformValue goes into slot 6.
        effect.paint(canvas,
                x,
                y
                - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat,
                0, transformValue, 0, 0,
                paint, true);

    }

    public static void drawOtherEffect(Effect effect, Canvas canvas, int x, int y,
            boolean isRepeat, boolean isUseImageId, Paint paint) {

        // Point culling like drawBombEffect: (x, y) must be on screen after the camera offset. It
        // paints with the six-argument Effect.paint overload.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            return;
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawZealEffect(Effect effect, Canvas canvas, int x, int y, int w,
            boolean isRepeat, boolean isUseImageId, Paint paint) {
        // Tests only the horizontal span, treating x as the left edge and x + w as the right. y is
        // never tested, so vertical position does not decide whether it is drawn.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawZealFallEffect(Effect effect, Canvas canvas, int x, int y,
            boolean isRepeat, boolean isUseImageId, Paint paint) {
        // Returns only when x itself is off screen horizontally, with no vertical test. The effect
        // is painted at the camera-relative point through the six-argument overload.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawZealHealEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint) {
        // Same body as drawZealFallEffect: horizontal point test on x only.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }

        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    public static void drawArrowOnHeadEffect(Effect effect, Canvas canvas, int x, int y,
            boolean isRepeat, boolean isUseImageId, Paint paint, int index) {
        // Point culling on (x, y). index goes into slot 6, and isUseImageId is passed as the final
        // flag.
        if (effect == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            return;
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, 0, index, 0, 0, paint, isUseImageId);
    }

    public static void drawCartEffect(Effect effect, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeat, boolean isUseImageId, Paint paint) {

        // Culls a bottom-anchored box like drawSmallEffect, but paints at y itself rather than at
        // the box's vertical middle.
        if (effect == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effect.paint(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), isRepeat, isUseImageId, paint);
    }

    /**
     * Paints weaponEffect through effectLayer, and effectLayer is the only argument checked for
     * null. Horizontally it tests the single point x - w and returns if that is off screen;
     * vertically it tests y ± h/2. Example: camX 0, SCREEN_WIDTH 800, x 30 and w 40 give -10, so
     * it returns.
     */
    public static void drawWeapon(Effect weaponEffect, EffectLayer effectLayer, Canvas canvas,
            int x, int y, int w, int h,
            int index, Paint paint, int transform) {
        if (effectLayer == null) {
            return;
        }
        if (x - w - Constant.CAMERA.getCamX() < 0 || x - w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        effectLayer.paint(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0, true, index, 0, transform, 0, weaponEffect, paint);
    }

    /**
     * Uses the same culling as the EffectLayer variant of drawWeapon, but paints the effect
     * directly, with index in slot 5, transform in slot 7 and isHFlip as the final flag.
     */
    public static void drawWeaponByEffect(Effect weaponEffect, Canvas canvas,
            int x, int y, int w, int h,
            int index, Paint paint, boolean isRepeate, boolean isHFlip, int transform) {
        if (weaponEffect == null) {
            return;
        }
        if (x - w - Constant.CAMERA.getCamX() < 0 || x - w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        weaponEffect.paint(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                isRepeate, index, 0, transform, 0, paint, isHFlip);
    }

    /**
     * Paints at raw x, y without the camera offset or shake factor. Slot 4 is fixed to true and
     * isFlipValue is passed last. A null effect draws nothing.
     */
    public static void drawEnemyBase(Canvas canvas, Effect effect,
            int x, int y, int w, int h,
            Paint paint, boolean isFlipValue) {
        if (effect != null) {
            effect.paint(canvas, x, y, true, 0, 0, 0, 0, paint, isFlipValue);
        }
    }

    public static void drawBullet(Effect bullet, EffectGroup gorup, Canvas canvas, int x, int y, int w, int h,
            boolean isRepeate, boolean isHFlip, Paint paint, int transform, int index) {
        // Returns if either bullet or the group is null, although only bullet is painted.
        if (bullet == null || gorup == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        // Culled with the bottom-anchored box above. index goes into slot 5, transform into slot
        // 6, and isHFlip is the final flag.
        bullet.paint(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                isRepeate, index, transform, 0, 0, paint, isHFlip);
    }

    //hudEffect paint function
    public static void hudEffectPaint(Canvas canvas, Paint paint, Effect effect, int x, int y, int index) {
        // Works in HUD screen coordinates, with no camera offset and only the shake factor added.
        // Effects whose y is at or below SCREEN_HEIGHT are skipped. There is no null check, so
        // effect must be non-null.
        if (y < Constant.SCREEN_HEIGHT) {
            effect.paint(canvas, x, y + Constant.SHAKE_SCREEN.getYReducedFactor(), false, 0, index, 0, 0, paint, false);
        }
    }

    public static void drawCoins(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h, int index, boolean isRepeate, int transform, Paint paint) {
        // Culls a box centred on (x, y), then passes the camera-relative point with anchor 0, true
        // and transform to GraphicsUtil.drawBitmap. Where the bitmap sits relative to that point
        // is decided by that overload.
        if (bitmapImage == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                true, transform, PaintUtil.getInstance().getHdPaint());
    }

    public static void drawSelectedHeroNotificationImg(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h,
            int transform, Paint paint) {
        // Culls a top-left anchored box (x..x+w, y..y+h), then draws at the corner through the
        // drawBitmap overload that takes true and transform.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                true, transform, PaintUtil.getInstance().getHdPaint());
    }

    public static void drawHeroBaseFenceImg(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h,
            Paint paint, int alpha) {
        // Culls a top-left anchored box, then draws with the given alpha on PaintUtil's shared HD
        // paint for this one draw. Alpha follows Android's 0..255 range; for example, 128 gives
        // roughly half opacity.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        // Sets alpha on the shared paint, not on the caller's paint, so the fade applies only
        // because the reset below follows it.
        PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
        // Must come after the draw: without it, every later draw through the shared HD paint would
        // inherit this fence's alpha.
        PaintUtil.getInstance().getHdPaint().setAlpha(255);
    }

    public static void drawHeroBaseFenceDestroyImg(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h,
            Paint paint, int alpha) {
        // Like drawHeroBaseFenceImg, but applies alpha to the caller's paint. That paint is left
        // at 255 afterward, whatever alpha it had before the call.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        paint.setAlpha(alpha);
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                paint);
        paint.setAlpha(255);
    }

    public static void drawSelectedHeroNotificationCrossImg(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h,
            int transform, Paint paint) {
        // Uses top-left box culling, then draws with the plain drawBitmap overload, without the
        // transform that drawSelectedHeroNotificationImg applies.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
    }

    public static void drawSelectedHeroArrowImg(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h,
            int transform, Paint paint) {
        // Same top-left culling and transform overload as drawSelectedHeroNotificationImg.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                true, transform, PaintUtil.getInstance().getHdPaint());
    }

    public static void drawCharacterHelthBar(Canvas canvas, int x, int y,
            int helth, int barWidth, int currentHelth, int barHeight,
            Bitmap helthBar1, Bitmap helthBar2, Paint paint) {

        // Culls with barWidth around x and with the span y..y+barHeight. It draws, however, with
        // the fixed Constant.CHARACTER_HELTH_BAR_WIDTH, so the bar's left edge is x minus half
        // that constant. currentHelth is a width in pixels, not a health amount.
        if (x - (barWidth >> 1) - Constant.CAMERA.getCamX() < 0 || x - (barWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (barWidth >> 1) - Constant.CAMERA.getCamX() < 0 || x + (barWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + barHeight - Constant.CAMERA.getCamY() < 0 || y + barHeight - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        // Sets the caller's paint to full alpha. Both bar bitmaps below are drawn with the shared
        // HD paint.
        paint.setAlpha(255);
        // helthBar1 is drawn in full first, as the empty background that the clipped fill covers.
        GraphicsUtil.drawBitmap(canvas, helthBar1,
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());

        // the filled bar is clipped to the current health width
        canvas.save();
        // Example: if x is 500, camX is 200 and the width constant were 60, the left edge is 270.
        // With currentHelth 45 the clip runs from 270 to 315, so 45 pixels of helthBar2 show.
        // currentHelth 0 gives an empty clip, leaving only helthBar1.
        canvas.clipRect(x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) + (currentHelth) - Constant.CAMERA.getCamX(),
                y + barHeight - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor());
        GraphicsUtil.drawBitmap(canvas, helthBar2,
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
        // Restores the clip saved above. Skipping it would clip every later draw on this canvas to
        // the bar.
        canvas.restore();
    }

    public static void drawCharacterCooldownBar(Canvas canvas, int x, int y,
            int helth, int barWidth, int currentHelth, int barHeight,
            Bitmap helthBar1, Bitmap helthBar2, int index, Paint paint) {

        // Same culling and drawing as drawCharacterHelthBar. currentHelth is again the filled
        // width in pixels from the bar's left edge.
        if (x - (barWidth >> 1) - Constant.CAMERA.getCamX() < 0 || x - (barWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (barWidth >> 1) - Constant.CAMERA.getCamX() < 0 || x + (barWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + barHeight - Constant.CAMERA.getCamY() < 0 || y + barHeight - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        paint.setAlpha(255);
        GraphicsUtil.drawBitmap(canvas, helthBar1,
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());

        canvas.save();
        // Example: with the same left edge of 270, a currentHelth of 10 reveals only the first 10
        // pixels of helthBar2.
        canvas.clipRect(x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) + (currentHelth) - Constant.CAMERA.getCamX(),
                y + barHeight - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor());
        GraphicsUtil.drawBitmap(canvas, helthBar2,
                x - (Constant.CHARACTER_HELTH_BAR_WIDTH >> 1) - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
        // Pairs with the save above; the two must stay balanced or the clip carries into later
        // draws.
        canvas.restore();
    }

    public static void drawBuildingOrTower(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint) {
        // Treats (x, y) as the bottom centre of a w-by-h box. It culls x ± w/2 and y - h..y, then
        // draws with the top-left at (x - w/2, y - h). Example: x 400, y 300, w 80, h 120 with the
        // camera at 0 puts the corner at (360, 180).
        if (bitmapImage == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - (w >> 1) - Constant.CAMERA.getCamX(),
                y - h - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());

    }

    public static void drawEnemyBaseImg(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint, boolean isFlip) {
        // Draws at the camera-relative point with no visibility test, so only a null bitmap stops
        // it.
        if (bitmapImage == null) {
            return;
        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());

    }

    public static void drawTreeEffect(Bitmap bitmapImage, Canvas canvas, int x, int y, int w, int h, Paint paint, int transform) {
        // Culls a top-left anchored box and draws through the drawBitmap overload that takes true
        // and transform.
        if (bitmapImage == null) {
            return;
        }
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0, true, transform,
                PaintUtil.getInstance().getHdPaint());

    }

    public static void drawBuildingOrTowerBoarder(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint) {

        // Same placement and culling as the bitmap drawBuildingOrTower, with the top-left at (x -
        // w/2, y - h), but there is no null check on bitmapImage.
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - (w >> 1) - Constant.CAMERA.getCamX(),
                y - h - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
    }

    public static void drawBuildingAliceIcon(Canvas canvas, Bitmap bitmapImage, int buildingX, int buildingY, int buildingWidth, int buildingHeight, int iconX, int iconY, int iconWidth, int iconHeight, Paint paint) {

        // Visibility is decided by the building's bottom-centred box, not by the icon. The icon is
        // drawn whenever the building is, at (iconX - iconWidth/2, iconY), even if the icon itself
        // lies off screen.
        if (buildingX - (buildingWidth >> 1) - Constant.CAMERA.getCamX() < 0 || buildingX - (buildingWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (buildingX + (buildingWidth >> 1) - Constant.CAMERA.getCamX() < 0 || buildingX + (buildingWidth >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (buildingY - buildingHeight - Constant.CAMERA.getCamY() < 0 || buildingY - buildingHeight - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (buildingY - Constant.CAMERA.getCamY() < 0 || buildingY - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                iconX - (iconWidth >> 1) - Constant.CAMERA.getCamX(),
                iconY - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());

    }

    public static void drawBaseHelthBar(Bitmap bitmapImage, Canvas canvas,
            int x, int y, int w, int h, int index, int transform,
            int H, int fillh, int helthW, int helthH, Paint paint) {
        // Draws the bitmap at the camera-relative (x, y) with no culling and no null check, so
        // bitmapImage must be non-null.
        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
    }

    public static void drawCoin(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint) {
        // Treats (x, y) as the centre: it culls x ± w/2 and y ± h/2 and draws with the top-left at
        // (x - w/2, y - h/2). Example: x 100, y 100, w 20, h 20 with the camera at 0 draws from
        // (90, 90).
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - (w >> 1) - Constant.CAMERA.getCamX(),
                y - (h >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0,
                PaintUtil.getInstance().getHdPaint());
    }

    public static void drawBgPart(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint) {
        // Tests only the horizontal span x..x+w, so background pieces are drawn at any vertical
        // position.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }
        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0, PaintUtil.getInstance().getHdPaint());
    }

    public static void drawBgPartWithoutCamera(Canvas canvas, Bitmap bitmapImage, int x, int y, int w, int h, Paint paint) {
        // Screen-space version of drawBgPart. It makes the left/right and then top/bottom edge
        // tests on x and y directly, and adds only the shake factor when drawing.
        if (x < 0 || x > Constant.SCREEN_WIDTH) {
            if (x + w < 0 || x + w > Constant.SCREEN_WIDTH) {
                return;
            }
        }
        if (y < 0 || y > Constant.SCREEN_HEIGHT) {
            if (y + h < 0 || y + h > Constant.SCREEN_HEIGHT) {
                return;
            }
        }

        GraphicsUtil.drawBitmap(canvas, bitmapImage,
                x,
                y + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0, PaintUtil.getInstance().getHdPaint());
    }

    //ImageLoadInfo paint function
    public static void hudItemPaintWithPaintObj(Canvas canvas, Paint paint, ImageLoadInfo image, int x, int y, int anchor, int alpha) {

        // Works in screen coordinates and skips items whose y is at or below SCREEN_HEIGHT. Alpha
        // is applied to the shared HD paint only for this draw and returned to 255 afterward.
        // image must be non-null.
        if (y < Constant.SCREEN_HEIGHT) {
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
            PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
            GraphicsUtil.drawBitmap(canvas, image.getImage(), x, y + Constant.SHAKE_SCREEN.getYReducedFactor(), anchor, PaintUtil.getInstance().getHdPaint());
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
        }
    }

    //ImageLoadInfo paint function
    public static void hudItemPaint(Canvas canvas, ImageLoadInfo image, int x, int y, int anchor, Paint paint, int alpha) {

        // Same body as hudItemPaintWithPaintObj; only the parameter order differs.
        if (y < Constant.SCREEN_HEIGHT) {
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
            PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
            GraphicsUtil.drawBitmap(canvas, image.getImage(), x, y + Constant.SHAKE_SCREEN.getYReducedFactor(), anchor, PaintUtil.getInstance().getHdPaint());
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
        }
    }

    public static void hudItemPaintByCam(Canvas canvas, ImageLoadInfo image, int x, int y, int w, int h, int anchor, Paint paint, int alpha) {

        // If the left edge is off screen or the right edge x + w passes SCREEN_WIDTH, the centre x
        // + w/2 decides, so an item hanging over either side still draws while its middle is
        // visible. Example: camX 0, SCREEN_WIDTH 800, x 780, w 40: the right edge 820 fails, and
        // the centre 800 is not past 800, so it is drawn.
        if (x - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        // Set after the visibility tests, so an early return leaves the shared paint untouched.
        PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
        GraphicsUtil.drawBitmap(canvas, image.getImage(),
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                anchor, PaintUtil.getInstance().getHdPaint());
        PaintUtil.getInstance().getHdPaint().setAlpha(255);
    }

    public static void hudItemPaintWithoutCam(Canvas canvas, ImageLoadInfo image, int x, int y, int w, int h, int anchor, Paint paint, int alpha) {

        // Draws at the raw x, y with no visibility test and no shake factor, unlike the hudItem
        // methods that add it. Alpha is applied to the shared paint and reset to 255.
        PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
        GraphicsUtil.drawBitmap(canvas, image.getImage(),
                x,
                y,
                anchor, PaintUtil.getInstance().getHdPaint());
        PaintUtil.getInstance().getHdPaint().setAlpha(255);
    }

    public static void drawHeroRespawnBar(Canvas canvas, int x, int y,
            int barValue, int width, int currentWidth, int height,
            Bitmap helthBar1, Bitmap helthBar2, int index, Paint paint,
            int transform, boolean isCameraMoveValue) {

        // isCameraMoveValue chooses world or screen space. When it is true, the bar is culled and
        // drawn camera-relative with the shake factor; when it is false, x and y are used as
        // given, with no culling and no shake. In both modes x is the bar's left edge, not its
        // centre as in drawCharacterHelthBar.
        if (isCameraMoveValue) {
            if (x - (width >> 1) - Constant.CAMERA.getCamX() < 0 || x - (width >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                if (x + (width >> 1) - Constant.CAMERA.getCamX() < 0 || x + (width >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                    return;
                }

            }
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                if (y + height - Constant.CAMERA.getCamY() < 0 || y + height - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                    return;
                }

            }
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
            GraphicsUtil.drawBitmap(canvas, helthBar1,
                    x - Constant.CAMERA.getCamX(),
                    y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                    0,
                    true, transform,
                    PaintUtil.getInstance().getHdPaint());

            canvas.save();
            // The clip spans currentWidth pixels from the left edge. Example: x 200, camX 0 and
            // currentWidth 30 show helthBar2 from 200 to 230 over the full helthBar1.
            canvas.clipRect(x - Constant.CAMERA.getCamX(),
                    y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                    x + (currentWidth) - Constant.CAMERA.getCamX(),
                    y + height - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor());
            GraphicsUtil.drawBitmap(canvas, helthBar2,
                    x - Constant.CAMERA.getCamX(),
                    y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                    0,
                    true, transform,
                    PaintUtil.getInstance().getHdPaint());
            // Restores the clip before returning so that later draws on the canvas are not
            // confined to the bar.
            canvas.restore();
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
        } else {
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
            GraphicsUtil.drawBitmap(canvas, helthBar1,
                    x,
                    y,
                    0,
                    true, transform,
                    PaintUtil.getInstance().getHdPaint());

            canvas.save();
            // Same clipping in raw screen coordinates. currentWidth 0 leaves only helthBar1
            // visible.
            canvas.clipRect(x,
                    y,
                    x + (currentWidth),
                    y + height
            );
            GraphicsUtil.drawBitmap(canvas, helthBar2,
                    x,
                    y,
                    0,
                    true, transform,
                    PaintUtil.getInstance().getHdPaint());
            // Balances the save above for the screen-space branch.
            canvas.restore();
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
        }
    }

    public static void hudItemPaintWithoutPaintObj(Canvas canvas, ImageLoadInfo image, int x, int y, int anchor) {
        // Draws with the shared paint's current alpha, which the other methods here leave at 255.
        // Items at or below SCREEN_HEIGHT are skipped.
        if (y < Constant.SCREEN_HEIGHT) {
            GraphicsUtil.drawBitmap(canvas, image.getImage(), x, y + Constant.SHAKE_SCREEN.getYReducedFactor(), anchor, PaintUtil.getInstance().getHdPaint());
        }
    }

    public static void hudItemScalePaintWithoutPaintObj(Canvas canvas, ImageLoadInfo image, int x, int y, int anchor, int transformValue, Paint paint, int alpha) {

        // Like hudItemPaint, but draws through the drawBitmap overload that takes true and
        // transformValue, with the alpha again restored to 255 after the draw.
        if (y < Constant.SCREEN_HEIGHT) {
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
            PaintUtil.getInstance().getHdPaint().setAlpha(alpha);
            GraphicsUtil.drawBitmap(canvas, image.getImage(), x, y + Constant.SHAKE_SCREEN.getYReducedFactor(), anchor,
                    true, transformValue, PaintUtil.getInstance().getHdPaint());
            PaintUtil.getInstance().getHdPaint().setAlpha(255);
        }
    }

    public static void drawBuildingOrTower(Canvas canvas, int x, int y, int w, int h, Paint paint) {
        // Fills the bottom-centred box with whatever colour paint holds, then outlines it in
        // opaque black.
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - h - Constant.CAMERA.getCamY() < 0 || y - h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }
        }
        GraphicsUtil.fillRect(x - (w >> 1) - Constant.CAMERA.getCamX(),
                y - h - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                canvas, paint);
        // Leaves paint black after returning, so the caller has to set the fill colour again
        // before each call or the next box fills black.
        paint.setColor(0xFF000000);
        GraphicsUtil.drawRect(x - (w >> 1) - Constant.CAMERA.getCamX(),
                y - h - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                canvas, paint);

    }

    public static void drawBuildingOrTowerHelthBar(Canvas canvas, int x, int y, int hlth, int w, int fillW, int h, int color, int maxHlthW, Paint paint) {
        // Culls with x ± w/2 and y..y+h, but the fill and the outline both start at x - maxHlthW.
        // The fill is fillW wide in color; the outline is w wide in black and drawn second so it
        // sits on top. Example: x 400, maxHlthW 25, fillW 30, w 50 fills 375..405 and outlines
        // 375..425 in world x.
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }

        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        paint.setColor(color);
        GraphicsUtil.fillRect(x - maxHlthW - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                fillW, h,
                canvas, paint);
        // Leaves the caller's paint black on return.
        paint.setColor(0xFF000000);
        GraphicsUtil.drawRect(x - maxHlthW - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                canvas, paint);

    }

    public static void drawBuildingTimer(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint) {
        // The box must lie wholly inside the screen horizontally: this test needs x - camX within
        // 0..SCREEN_WIDTH - w, and the next one, shifted by w, gives the same range. Example:
        // SCREEN_WIDTH 800, w 40, camX 0: x 760 passes and x 761 returns. Vertically, one of y or
        // y + h on screen is enough.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH - w) {
            return;
        }
        if (x + w - Constant.CAMERA.getCamX() < w || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        // The grey full circle is drawn first and the green arc from startAngle spanning arcAngle
        // on top of it. Reversing the order would hide the progress arc. paint is left green on
        // return.
        paint.setColor(0xFF888888);
        GraphicsUtil.fillArc(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), w, h, 0, 360, paint);

        paint.setColor(0xFF00FF00);
        GraphicsUtil.fillArc(canvas, x - Constant.CAMERA.getCamX(), y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), w, h, startAngle, arcAngle, paint);

    }

    public static void hudStringPaintByCam(GFont font, Canvas canvas, int minute,
            int seconds, int x, int y,
            int w, int h, int anchor, Paint paint, boolean isScreenMove) {
        // Draws a minutes:seconds timer. With isScreenMove true it is placed in world space with
        // culling, a black box behind the text and the passed font. With false it is drawn at the
        // raw x, y with Constant.MENU_GFONT_FIRST, no box and no camera offset.
        if (isScreenMove) {
            // Same horizontal rule as hudItemPaintByCam: when an edge is off screen, the centre x
            // + w/2 decides.
            if (x - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                    return;
                }

            }
            if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                    return;
                }

            }
            // Seconds below 10 get a leading zero, so minute 1 with seconds 5 shows 1:05 and
            // minute 1 with seconds 12 shows 1:12.
            if (seconds >= 10) {
                font.setColor(13);
                paint.setColor(0xFF000000);
                // The text is positioned at x minus half the width of the sample "9:99", so its
                // position does not move as digits change. The box starts half a "9" further left
                // and is one "9" wider than the real text. It is RESPAWN_TIMER_FONT_PADDING
                // taller, with half of that padding above y.
                GraphicsUtil.fillRect(
                        x - (font.getStringWidth("9:99") >> 1) - (font.getStringWidth("9") >> 1) - Constant.CAMERA.getCamX(),
                        y - (Constant.RESPAWN_TIMER_FONT_PADDING >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                        font.getStringWidth(minute + ":" + seconds) + font.getStringWidth("9"),
                        font.getStringHeight(minute + ":" + seconds) + Constant.RESPAWN_TIMER_FONT_PADDING, canvas, paint);

                font.setColor(13);
                font.drawString(canvas, minute + ":" + seconds,
                        x - (font.getStringWidth("9:99") >> 1) - Constant.CAMERA.getCamX(),
                        y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                        anchor, paint);
            } else {

                font.setColor(13);

                paint.setColor(0xFF000000);
                // Same box as the two-digit case, measured on the zero-padded string.
                GraphicsUtil.fillRect(
                        x - (font.getStringWidth("9:99") >> 1) - (font.getStringWidth("9") >> 1) - Constant.CAMERA.getCamX(),
                        y - (Constant.RESPAWN_TIMER_FONT_PADDING >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                        font.getStringWidth(minute + ":0" + seconds) + font.getStringWidth("9"),
                        font.getStringHeight(minute + ":0" + seconds) + Constant.RESPAWN_TIMER_FONT_PADDING, canvas, paint);

                font.setColor(13);
                font.drawString(canvas, minute + ":0" + seconds,
                        x - (font.getStringWidth("9:99") >> 1) - Constant.CAMERA.getCamX(),
                        y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                        anchor, paint);
            }
        } else {

            // Menu mode changes the colour of the shared Constant.MENU_GFONT_FIRST and leaves it
            // changed for later users of that font. The text is again positioned from half the
            // width of "9:99".
            if (seconds >= 10) {
                Constant.MENU_GFONT_FIRST.setColor(6);
                Constant.MENU_GFONT_FIRST.drawString(canvas, minute + ":" + seconds,
                        x - (Constant.MENU_GFONT_FIRST.getStringWidth("9:99") >> 1),
                        y,
                        anchor, paint);
            } else {
                Constant.MENU_GFONT_FIRST.setColor(6);
                Constant.MENU_GFONT_FIRST.drawString(canvas, minute + ":0" + seconds,
                        x - (Constant.MENU_GFONT_FIRST.getStringWidth("9:99") >> 1),
                        y,
                        anchor, paint);
            }
        }
    }

    public static void drawChestString(GFont font, String level, Canvas canvas, int x, int y, int w, int h, int anchor, Paint paint) {
        // Returns on a null string. It culls a box centred on (x, y) and draws the text at the
        // camera-relative point with anchor 0. font must be non-null.
        if (level == null) {
            return;
        }
        if (x - (w >> 1) - Constant.CAMERA.getCamX() < 0 || x - (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + (w >> 1) - Constant.CAMERA.getCamX() < 0 || x + (w >> 1) - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - (h >> 1) - Constant.CAMERA.getCamY() < 0 || y - (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + (h >> 1) - Constant.CAMERA.getCamY() < 0 || y + (h >> 1) - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        font.drawString(canvas, level,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                0, paint);
    }

    public static void drawZealRect(int x, int y, int width, int height,
            Canvas canvas, Paint paint) {
        // Uses top-left box culling, then GraphicsUtil.fillRectForAlpha with the caller's paint,
        // so colour and alpha come from paint as the caller set it.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + width - Constant.CAMERA.getCamX() < 0 || x + width - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + height - Constant.CAMERA.getCamY() < 0 || y + height - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }
        GraphicsUtil.fillRectForAlpha(x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                width, height,
                canvas, paint);
    }

    public static void drawCircleHeroNotificationCrossImg(Canvas canvas,
            int x, int y, int w, int h, Paint paint,
            int thickness4, int thickness1, int thickness2, int thickness3) {
        // Uses top-left box culling, then strokes the same full 0..360 arc three times with three
        // PaintUtil paints. Strokes use thickness1, thickness2 and then thickness4. The thickness4
        // stroke is drawn last, so where strokes overlap it covers the others.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        if (y - Constant.CAMERA.getCamY() < 0 || y - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
            if (y + h - Constant.CAMERA.getCamY() < 0 || y + h - Constant.CAMERA.getCamY() > Constant.SCREEN_HEIGHT) {
                return;
            }

        }

        GraphicsUtil.drawArcThick(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                0, 360,
                PaintUtil.getInstance().getPaintDraggLine(), thickness1);

        GraphicsUtil.drawArcThick(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                0, 360,
                PaintUtil.getInstance().getPaintDraggLine2(), thickness2);

        GraphicsUtil.drawArcThick(canvas,
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                0, 360,
                PaintUtil.getInstance().getPaintDraggLine4(), thickness4);

    }

    public static void drawBuildingBlockFilled(Canvas canvas, int x, int y, int w, int h, Paint paint) {
        // Tests only the horizontal span x..x+w, then fills the box with the caller's paint in its
        // current colour.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            if (x + w - Constant.CAMERA.getCamX() < 0 || x + w - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
                return;
            }

        }
        GraphicsUtil.fillRect(
                x - Constant.CAMERA.getCamX(),
                y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                w, h,
                canvas, paint);
    }

    public static void drawBuildingBlockLines(Canvas canvas, int x, int y, int w, int h, int col, Paint paint) {
        // Returns if x alone is off screen horizontally.
        if (x - Constant.CAMERA.getCamX() < 0 || x - Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH) {
            return;
        }
        // Draws col black lines, each shifted one pixel right: line i runs from (x + i, y) to (w +
        // i, h), so w and h are end coordinates here, not sizes. Example: col 3 draws lines for i
        // = 0, 1 and 2, a band three pixels wide. col 0 or less draws nothing, and paint is left
        // black.
        paint.setColor(0xFF000000);
        for (int i = 0; i < col; i++) {
            GraphicsUtil.drawLine(
                    x + i - Constant.CAMERA.getCamX(),
                    y - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),
                    w + i - Constant.CAMERA.getCamX(),
                    h - Constant.CAMERA.getCamY(), canvas, paint);
        }

    }
}
