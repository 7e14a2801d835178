/*
 * Draws loading progress bars from three images: a background, a fill image clipped to the current
 * progress, and, in two of the variants, a marker image at the fill's edge. update stores the
 * progress values and the paint methods only read them, so update must come first for a bar to
 * show progress. The three variants differ in placement: one with a caption at three-quarter
 * screen height, a 70%-scaled one near the bottom for the splash screen, and one at the bottom
 * edge over a full-screen fill.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class LoadingEffect {
        
    private int maxLoading;
    private int currLoading;
    private int scalePercent = 70;
    private int imgScaled;
    private int imgScaledWidth;
    private int imgScaledWidth2;


    public LoadingEffect() {
        // The constructor reads the loading images' sizes, so those images must be loaded before
        // it is created. The values are the 70% sizes used by the splash variant. For example, an
        // image 40 high gives 40*70/100=28.
        imgScaled = Constant.IMG_LOADING_0.getHeight()* scalePercent /100;
        imgScaledWidth = Constant.IMG_LOADING_0.getWidth()* scalePercent /100;
        imgScaledWidth2 = Constant.IMG_LOADING_2.getWidth()* scalePercent /100;
    }

  
    public void init(int x, int y, int width, int height) {
    }

    public void update(int delta, int maxLoading, int currLoading) {
        this.maxLoading = maxLoading;
        this.currLoading = currLoading;
    }

    public void paint(Canvas canvas, Paint paint) {

    }
    public void paintLoadBar(Canvas canvas, Paint paint,String str) {
    	 // Places the bar's centre at three-quarters of the screen height. On a 640-high screen
    	 // with a 40-high bar, that is 320+160-20=460. The caption is centred horizontally, two
    	 // text heights above the bar.
    	 int y=(Constant.SCREEN_HEIGHT>>1)+(Constant.SCREEN_HEIGHT>>2)-( Constant.IMG_LOADING_0.getHeight() >> 1) ;
         Constant.MENU_GFONT_FIRST.setColor(6);
         Constant.MENU_GFONT_FIRST.drawString(canvas, str, (Constant.SCREEN_WIDTH >>1)-(Constant.MENU_GFONT_FIRST.getStringWidth(str)>>1), y-(Constant.MENU_GFONT_FIRST.getStringHeight(str) << 1), 0, paint);
         
         int x = ( Constant.SCREEN_WIDTH >> 1) - (Constant.IMG_LOADING_0.getWidth() >> 1);

         // Dividing by maxLoading+2 keeps the fill short of full width even when currLoading
         // equals maxLoading. With maxLoading 8 and a bar 200 wide, progress 8 fills 8*200/10=160.
         int totalParts = maxLoading + 2;
         canvas.drawBitmap(Constant.IMG_LOADING_0.getImage(), x, y, paint);

         // using width for the loading bar
         int progressWidth = (currLoading * Constant.IMG_LOADING_0.getWidth()) / totalParts;

         // save canvas so that we can restore it, once clipRect has been
         // applied.
         canvas.save();

         // perform clipping
         int clipRectLeft = x;
         int clipRectTop = y;
         int clipRectRight = clipRectLeft + progressWidth;
         int clipRectBottom = clipRectTop + Constant.IMG_LOADING_0.getHeight();
         // The fill image is drawn at full size but clipped to the progress width, and the
         // save/restore pair limits the clip to this one draw.
         canvas.clipRect(clipRectLeft, clipRectTop, clipRectRight, clipRectBottom);

         canvas.drawBitmap(Constant.IMG_LOADING_1.getImage(), x, y, paint);

         // restore Canvas
         canvas.restore();

         // The marker is drawn after restore, so it is not clipped. It sits at the fill's right
         // edge, shifted left by a quarter of its own width.
         canvas.drawBitmap(Constant.IMG_LOADING_2.getImage(), clipRectRight - (Constant.IMG_LOADING_2.getWidth() >> 2), y,
                 paint);
    }
    
    public void paintLoadBarForSplash(Canvas canvas, Paint paint) {
        
        // Scaled sizes set the bar's position: its top sits one and a half scaled heights above
        // the bottom of the screen.
        int y = (Constant.SCREEN_HEIGHT - imgScaled - (imgScaled>>1));
        int x = ( (Constant.SCREEN_WIDTH >> 1)-(imgScaledWidth >> 1));

        int x1 =  (Constant.SCREEN_WIDTH >> 1) - (Constant.IMG_LOADING_0.getWidth() >> 1);
        int totalParts = maxLoading + 2;
        // Both images are drawn through GraphicsUtil at 70% scale from x1, which is centred using
        // the unscaled width. The clip starts at x, which is centred using the scaled width. This
        // variant draws no marker.
        GraphicsUtil.drawBitmap(canvas, Constant.IMG_LOADING_0.getImage(), x1, y, 0, true, scalePercent, paint);

        // using width for the loading bar
        int progressWidth = (currLoading * imgScaledWidth) / totalParts;

        // perform clipping
        int clipRectLeft = x;
        int clipRectTop = y;
        int clipRectRight = clipRectLeft + progressWidth;
        int clipRectBottom = clipRectTop + imgScaled;

        // save canvas so that we can restore it, once clipRect has been
        // applied.
        canvas.save();
        
        canvas.clipRect(clipRectLeft, clipRectTop, clipRectRight, clipRectBottom);
        GraphicsUtil.drawBitmap(canvas, Constant.IMG_LOADING_1.getImage(), x1, y, 0, true, scalePercent, paint);
        // restore Canvas
        canvas.restore();
    }
    
    public void paintLoadBarwithoutStr(Canvas canvas, Paint paint) {
    	paint.setColor(-1442840576);
    	GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
        Constant.LOCALIZATION_MANAGER.getStringFromTextVector(14);
     
        int x = ( Constant.SCREEN_WIDTH >> 1) - (Constant.IMG_LOADING_0.getWidth() >> 1);
        // This variant puts the bar flush with the bottom edge, over the full-screen fill painted
        // above. The clipping and the marker work as in paintLoadBar.
        int y=Constant.SCREEN_HEIGHT-Constant.IMG_LOADING_0.getHeight() ;
        int totalParts = maxLoading + 2;
        canvas.drawBitmap(Constant.IMG_LOADING_0.getImage(), x, y, paint);

        // using width for the loading bar
        int progressWidth = (currLoading * Constant.IMG_LOADING_0.getWidth()) / totalParts;

        // save canvas so that we can restore it, once clipRect has been
        // applied.
        canvas.save();

        // perform clipping
        int clipRectLeft = x;
        int clipRectTop = y;
        int clipRectRight = clipRectLeft + progressWidth;
        int clipRectBottom = clipRectTop + Constant.IMG_LOADING_0.getHeight();
        canvas.clipRect(clipRectLeft, clipRectTop, clipRectRight, clipRectBottom);

        canvas.drawBitmap(Constant.IMG_LOADING_1.getImage(), x, y, paint);

        // restore Canvas
        canvas.restore();

        canvas.drawBitmap(Constant.IMG_LOADING_2.getImage(), clipRectRight - (Constant.IMG_LOADING_2.getWidth() >> 2), y,
                paint);
   }
}
