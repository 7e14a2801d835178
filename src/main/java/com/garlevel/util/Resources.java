/*
 * Chooses the asset folder and the scale factors for the device screen, then loads bitmaps from
 * the APK assets and rescales them to fit. init must run first: it stores the Context, reads the
 * display size, picks a resolution bucket through getResolutionInfo and fills the static percent
 * fields that the loaders read. Every loader finds its file through getBasePath, which tries an
 * exact-resolution folder, the bucket folder, "all" and then neighbouring buckets. Several loaders
 * overwrite the shared CONSIDERED_* reference size before scaling. The single instance adds only a
 * string-keyed bitmap cache.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * All scaling state is static and shared by every caller; the singleton instance holds nothing but
 * the images table.
 */
public class Resources {

    /**
     * Bucket codes 0 to 3 equal the indices that getResolutionInfo stores in resValue for lres,
     * mres, hres and xres.
     */
    public static final byte RES_LDPI = 0;
    public static final byte RES_MDPI = 1;

    public static final byte RES_HDPI = 2;

    public static final byte RES_XDPI = 3;
    /**
     * Display size in pixels as read during init, with width and height following the orientation
     * at that moment; the loaders build the exact-resolution folder name from these.
     */
    public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;
    public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
    /**
     * Reference artwork size that a requested size is divided by when scaling. getResolutionInfo
     * sets it from imagesTakenFromArtist, but loadResizeImage, its popup and BG variants and
     * loadResizeImageNew overwrite it, so its value depends on which of them ran last.
     */
    public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;
    public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;
    /**
     * Index into resNames of the chosen bucket; getBasePath starts its fallback search from it.
     */
    private static int resValue;

    /**
     * Bitmap cache keyed by string, filled through setImage.
     */
    private Hashtable images = new Hashtable();

   

    /**
     * Reference layout size. init may lower MASTER_VERSION_HEIGHT to 720, and the change lasts for
     * the rest of the run: later loaders divide by 720, and a repeated init starts from 720.
     */
    public static int MASTER_VERSION_WIDTH = 1280;
    public static int MASTER_VERSION_HEIGHT = 800;
    /**
     * Largest allowed gap, as a percent of screen width, between the actual width and the width
     * the master layout would have at the screen's height.
     */
    public static int MAX_WIDTH_SCALE_PERCENT = 10;
    /**
     * Scale factors in percent, where 100 keeps the artwork size: resizePercent drives
     * loadResizeImage, resizePercentForBG drives the BG loader, and resizePercentX with
     * resizePercentYForPopup drives the popup loader.
     */
    public static float resizePercent;
    public static float resizePercentForBG;
    public static float resizePercentX;
    public static float resizePercentY;
    public static float resizePercentYForPopup;
    /**
     * Set by init and used by every asset access, so no loader works before init.
     */
    public static Context context;
    /**
     * Upper size bounds per bucket, short side then long side; a screen fits a row in either
     * orientation. There are five rows against six names, so the sixth name is reached only when a
     * screen falls past every row.
     */
    private static int[][] resInfo = { { 240, 400 }, { 360, 640 }, { 640, 1024 }, { 1000, 1500 }, { 2000, 1500 } };
    private static Resources instance;
    public static String resDirectory;
    /**
     * Bucket folder names, ordered from the smallest screens to the largest.
     */
    private static String[] resNames = { "lres", "mres", "hres", "xres", "xhres", "xlarges" };
    public static final byte RESIZE_NONE = 0;

    public static final byte RESIZE_ONLY_WIDTH = 1;

    public static final byte RESIZE_ONLY_HEIGHT = 2;

    public static final byte RESIZE_BOTH = 3;
    
    public static final byte RESIZE_NO_PERCENT_BUT_BOTH = 4;

    public static final byte RESIZE_BG = 5;
    
    public static final byte RESIZE_BG_SCALE_AND_BOTH = 6;
    public static final byte RESIZE_BY_XYSCALE_FOR_POPUP = 7;
    static byte counter=0;
    
    /**
     * Artwork size per bucket, short side then long side, matched to resNames by index; the last
     * three rows are the same 800 by 1280.
     */
    private static int[][] imagesTakenFromArtist = {  {  240, 320 },{ 320, 480 }, { 480, 800 }, { 800, 1280 },{ 800, 1280 }, { 800, 1280 }  };

	public static void setResizePercent(float resizePercent) {
        Resources.resizePercent = resizePercent;
    }

	public static float getResizePercent() {
        return resizePercent;
    }

	public static void setResizePercentForBG(float resizePercentForBG) {
        Resources.resizePercentForBG = resizePercentForBG;
    }

	public static void setResizePercent(float resizePercentX, float resizePercentY) {
        Resources.resizePercentX = resizePercentX;
        Resources.resizePercentY = resizePercentY;
    }

    /**
     * Creates the one instance lazily; synchronized so that two threads calling for the first time
     * cannot each build their own cache.
     */
    public static synchronized Resources getInstance() {
        if (instance == null) {
            instance = new Resources();
        }
        return instance;
    }

	/**
	 * First derives X and Y percents from the display, then replaces resizePercent and
	 * resizePercentForBG with fixed values for the chosen bucket. resizePercentX, resizePercentY
	 * and resizePercentYForPopup keep the display-based value, except on lres, which forces the
	 * popup value to 35.
	 */
	public static void init(Context cc) {
        context = cc;
        // Width and height follow the current orientation, so a landscape device reports the long
        // side as width.
        Display display = ((WindowManager) GameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenwidth = display.getWidth();
        int screenheight = display.getHeight();
        ACTUL_IMAGE_WIDTH_RESOLUTION = screenwidth;
        ACTUL_IMAGE_HEIGHT_RESOLUTION = screenheight;
        
        // Height and width as a percent of the 1280 by 800 master; a 1280 by 720 screen gives 90
        // and 100. Every branch below then sets X to the Y value, so both axes scale alike.
        float percenH = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
        resizePercentX = (float) (ACTUL_IMAGE_WIDTH_RESOLUTION * 100) / MASTER_VERSION_WIDTH;
        resizePercentYForPopup = percenH;
        resizePercentY = percenH;
        // how far the screen width is (in percent) from the master width scaled to an 800 / 720 high master
          float percentageIncreaseInNeedWithChangeInActual = Math.abs(
                (float) ACTUL_IMAGE_WIDTH_RESOLUTION - (MASTER_VERSION_WIDTH * ACTUL_IMAGE_HEIGHT_RESOLUTION
                        / 800))
                / ACTUL_IMAGE_WIDTH_RESOLUTION * 100;

        // Same gap measured against a 720-high master. The product of 1280 and the height is
        // divided as integers before the float subtraction. For 1280 by 720 the first gap is
        // |1280-1152|/1280*100 = 10 and this one is 0.
        float percentageIncreaseInActualWithChangeInNeeded = Math.abs(
                (float) ACTUL_IMAGE_WIDTH_RESOLUTION - (MASTER_VERSION_WIDTH * ACTUL_IMAGE_HEIGHT_RESOLUTION
                        / 720))
                / ACTUL_IMAGE_WIDTH_RESOLUTION * 100;
        // Ends as the screen height as a percent of whichever master height fits better; it also
        // feeds the EffectUtil offsets below.
        float percentY;
        // Both gaps are within tolerance: resizePercent gets a provisional height-based value,
        // which the bucket constant later replaces.
        if (percentageIncreaseInNeedWithChangeInActual <= MAX_WIDTH_SCALE_PERCENT && percentageIncreaseInActualWithChangeInNeeded <= MAX_WIDTH_SCALE_PERCENT) {
  			float percent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
  			resizePercent = percent;
  			resizePercentYForPopup = percent;
            resizePercentY = percent;
            resizePercentX=percent;
            // The smaller gap picks the master height. For 1280 by 720, 10 < 0 fails, so the 720
            // master is chosen and percentY is 100.
            if (percentageIncreaseInNeedWithChangeInActual < percentageIncreaseInActualWithChangeInNeeded) {
                percentY = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
                resizePercentYForPopup = percentY;
                resizePercentY = percentY;
                resizePercentX=percentY;
            } else {
                // Lowers the shared master height for the rest of the run; the loaders then use
                // 720 as their reference height.
                MASTER_VERSION_HEIGHT = 720;
                percentY = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
                resizePercentYForPopup = percentY;
                resizePercentY = percentY;
                resizePercentX=percentY;
            }
        } else if (percentageIncreaseInNeedWithChangeInActual <= MAX_WIDTH_SCALE_PERCENT) {
        	// Only the 800-high master fits.
        	percentY = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
            resizePercentYForPopup = percentY;
            resizePercentY = percentY;
            resizePercentX = percentY;
        } else if (percentageIncreaseInActualWithChangeInNeeded <= MAX_WIDTH_SCALE_PERCENT) {
            // Only the 720-high master fits.
            MASTER_VERSION_HEIGHT = 720;
            percentY = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
            resizePercentYForPopup = percentY;
            resizePercentY = percentY;
            resizePercentX=percentY;
        }

        else {
            // Neither fits: uses the current master height, so the scale follows the height alone.
            percentY = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / MASTER_VERSION_HEIGHT;
            resizePercentYForPopup = percentY;
            resizePercentY = percentY;
            resizePercentX=percentY;
        }
		// Picks the bucket and, as side effects, the reference artwork size and resValue. Each
		// name getResolutionInfo can return has a block below, so resizePercent and
		// resizePercentForBG always end as that bucket's constants.
		resDirectory=getResolutionInfo();

		
        
		if(resDirectory.equals("lres"))
        {            
            setResizePercentForBG(30.0f);
            setResizePercent(35.0f);
            EffectUtil.setResizePercent(-70);
            // Background-related effect offset is the height percent minus 100, e.g. 0 when
            // percentY is 100 and -10 when it is 90.
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(-65);
			// Only lres forces the popup height percent to a constant, overriding the
			// display-based value.
			resizePercentYForPopup = 35f ;
        }
		if(resDirectory.equals("mres"))
        {          
            setResizePercentForBG(40.0f);
            setResizePercent(45.0f);
			// Only mres, hres, xhres and xlarges set GTantra's global percentage; lres and xres
			// leave it as it was.
			GTantra.setResizeGlobalPercentage(45);
            EffectUtil.setResizePercent(-60);
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(-55);
        }
        
		if(resDirectory.equals("hres"))
        {
            setResizePercentForBG(60.0f);
            setResizePercent(65.0f);
            GTantra.setResizeGlobalPercentage(60);
            EffectUtil.setResizePercent(-40);
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(-35);
        }
        if(resDirectory.equals("xres"))
        {
            setResizePercentForBG(100.0f);
            setResizePercent(100.0f);
            EffectUtil.setResizePercent(0);
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(0);
        }
        if(resDirectory.equals("xhres"))
        {
            setResizePercentForBG(150.0f);
            setResizePercent(150.0f);
            GTantra.setResizeGlobalPercentage(150);
            EffectUtil.setResizePercent(50);
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(50);
        }
        if(resDirectory.equals("xlarges"))
        {
            setResizePercentForBG(175.0f);
            setResizePercent(175.0f);
            GTantra.setResizeGlobalPercentage(175);
            EffectUtil.setResizePercent(100);
            EffectUtil.setResizePercentBgRelate((int)(percentY-100));
			EffectUtil.setResizePercentChallengesRelate(100);
        }
        System.out.println("init res =========resizePercent=="+resizePercent +"======="+percentY);
        System.out.println("resizePercentYForPopup==========="+resizePercentYForPopup); 
    }

	/**
	 * Returns the first bucket whose bounds hold the screen in either orientation. For 1280 by
	 * 720, rows 0 to 2 fail and row 3 fits, because 1280 <= 1500 and 720 <= 1000; the result is
	 * xres with a reference of 1280 by 800 in landscape. The reference puts the long side as width
	 * in landscape and the short side as width in portrait. A screen beyond every row gets xlarges
	 * with the last artwork row.
	 */
	private static String getResolutionInfo() {
        for (int i = 0; i < resInfo.length; i++) {
            if (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1] || ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1]
                    && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0]) {
            	 if(!isPortrait()){
                 	CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
                    CONSIDERED_IMAGE_HEIGHT_RESOLUTION  = imagesTakenFromArtist[i][0];
                 }else{
                	 CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
                    CONSIDERED_IMAGE_HEIGHT_RESOLUTION  = imagesTakenFromArtist[i][1];
                 }
            	 resValue=i;
                return resNames[i];
            }
        }
        if(!isPortrait()){
        	CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length-1][1];
            CONSIDERED_IMAGE_HEIGHT_RESOLUTION  = imagesTakenFromArtist[resNames.length-1][0];
        }else{
       	CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length-1][0];
           CONSIDERED_IMAGE_HEIGHT_RESOLUTION  = imagesTakenFromArtist[resNames.length-1][1];
        }     
        resValue=resNames.length-1;
        return resNames[resNames.length-1];
    }

    public static int getResValue(){
    	return resValue;
    }
    /**
     * Loads an asset at its stored size, with no scaling; a leading slash is dropped because asset
     * paths are relative. Any failure, including getBasePath finding no folder, is printed and
     * gives null, so callers must handle a null bitmap.
     */
    public static Bitmap createImage(String filename) {    	
        if (filename.startsWith("/")) {
            filename = filename.substring(1, filename.length());
        }
        Bitmap bmp = null;
        try {
            // A drawable that is null or is not a BitmapDrawable raises an exception here, which
            // the catch below handles.
            BitmapDrawable bd = (BitmapDrawable) Drawable.createFromStream(context.getAssets().open(getBasePath(filename) + filename), null);
            bmp = bd.getBitmap();
        } catch (Exception e) {
            System.out.println("Problem loading asset image:  " + filename);
        }
        return bmp;
    }

    /**
     * Returns the folder, with a trailing slash, that holds filename. It tries, in order, the
     * exact screen folder, the bucket folder, "all", and then smaller buckets below a start index.
     * The exact folder name puts the portrait width first, so a 1280 by 720 landscape screen looks
     * in 720x1280.
     */
    public static String getBasePath(String filename) {
    	String currentOrientationRes;
        if (isPortrait()) {
             currentOrientationRes = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
        } else {
             currentOrientationRes = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
        }
        if(checkFilePresent(filename, currentOrientationRes)){
        	return currentOrientationRes + "/";
        }
        if(checkFilePresent(filename, resDirectory)){
        	return resDirectory + "/";
        }
        if(checkFilePresent(filename, "all")){
        	return "all/";
        }
        // The fallback walk starts one bucket below the chosen one, but lres, mres and hres start
        // at xres. The loop stops before index 0, so lres is never searched here; xlarges, for
        // example, checks xhres, xres, hres and mres.
        int val =resValue-1;
        if(resDirectory.equals("mres") || (resDirectory.equals("hres") )|| (resDirectory.equals("lres") )){
        	val =3 ;
        }
        for (int i = val; i > 0; i--) {
            String fileName = resNames[i];
            if(checkFilePresent(filename, fileName)){
            	return fileName + "/";
            }
        }
        // No folder holds the file. The loaders in this class catch this exception and return
        // null.
        throw new RuntimeException("File "+filename+" not present in asset");
    }

    
    /**
     * Picks the ratio folder whose nominal short-to-long ratio (0.75, 0.63 or 0.56) is strictly
     * nearest the screen's and within 0.1, and only if that folder holds the file; otherwise
     * returns null. A 1280 by 720 landscape screen gives 720/1280 = 0.5625, nearest 0.56, so the
     * result is "56/" if the file is there. An exact tie between two ratios selects none.
     */
    private static String getAspectRatioPath(String filename) {
    	float currentOrientationResWidth;
    	int currentOrientationResHeight;
    	if (isPortrait()) {
    		currentOrientationResWidth = ACTUL_IMAGE_WIDTH_RESOLUTION;
    		currentOrientationResHeight = ACTUL_IMAGE_HEIGHT_RESOLUTION;
        } else {
        	currentOrientationResWidth = ACTUL_IMAGE_HEIGHT_RESOLUTION;
        	currentOrientationResHeight = ACTUL_IMAGE_WIDTH_RESOLUTION;
        }
    	
    	float ratio = currentOrientationResWidth/currentOrientationResHeight;
    	float fl, tt, no;
    	fl = Math.abs(0.75f - ratio);
    	tt = Math.abs(0.63f - ratio);
    	no = Math.abs(0.56f - ratio);
        if(fl < 0.1f && fl < tt && fl < no && checkFilePresent(filename, "75")){
        	return "75" + "/";	// 4:3 ratio
        } else if(tt < 0.1f && tt < fl && tt < no&& checkFilePresent(filename, "63")){
        	return "63" + "/";	// 16:10 ratio
        } else if(no < 0.1f && no < fl && no < tt&& checkFilePresent(filename, "56")){
        	return "56" + "/";	// 16:9 ratio
        }
        return null;
    }

    /**
     * Maps a key from getAspectRatioPath to the reference short side; any other string, including
     * the 16:9 key, gives 720.
     */
    public static int getAspectRatioWidth(String aspectRatio) {
    	if(aspectRatio.equals("75"+ "/")){//4:3
        	return 768;
        } else if(aspectRatio.equals("63"+ "/")){//16:10
        	return 800;
        } 
        	return 720;
    }
    
    /**
     * Long side for the key; every key except the 4:3 one gives 1280.
     */
    public static int getAspectRatioHeight(String aspectRatio) {
    	if(aspectRatio.equals("75" + "/")){
        	return 1024;
        } else if(aspectRatio.equals("63" + "/")){
        	return 1280;
        } 
        	return 1280;
    }
    
    /**
     * Reduces assetExists to a boolean and treats any exception as absent.
     */
    private static boolean checkFilePresent(String filename, String path){
    	boolean present;
        try {
            present= (assetExists(filename, path));
            if(present){
            	return present;
            }
        } catch (Exception e) {
           return false;
        }
      return false;
    } 
	/**
	 * Checks for a file by opening aPath/filename and closing it at once; any failure to open
	 * counts as absent. Needs the context set by init.
	 */
	public static boolean assetExists(String filename, String aPath) {
		try {
			InputStream istr = context.getAssets().open(aPath + "/" + filename);
			istr.close();
			return true;
		} catch (Exception x) {
			return false;
		}
	}
	

    /**
     * Files in the exact screen folder or the bucket folder count as already sized and load as
     * stored. Other files are scaled by the requested size over the master size, and -1 keeps that
     * axis at its natural size. If the result equals the natural size, or the request equals the
     * master size, resizePercent is used instead. With a 1280 by 800 master, a 200 by 100 image at
     * 640 and -1 becomes 100 by 100; at -1 and -1 with resizePercent 65 it becomes 130 by 65.
     */
    public static Bitmap loadResizeImage(String imageName, int resolutionWidth, int resolutionHeight) {
        try {
        	if(!checkFilePresent(imageName, (isPortrait()) ? ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION : ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION) && !checkFilePresent(imageName, resDirectory)){
			// Overwrites the shared reference size with the master size, which is 1280 by 720 if
			// init lowered the master height.
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = MASTER_VERSION_WIDTH;
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = MASTER_VERSION_HEIGHT;
    		
            	
            	  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inJustDecodeBounds = true;
                  // Bounds-only pass: reads the stored width and height without allocating pixels;
                  // the same options object is reused for the full decode.
                  BitmapFactory.decodeStream(context.getAssets().open(getBasePath(imageName) + imageName), null, options);
                  
                  int imageW = options.outWidth ;
                  int imageH = options.outHeight ;
                  
                  int actualWidth;
                  int actualHeight;
                  		
            	if (resolutionWidth == -1)
            		actualWidth = imageW;
                else
                    actualWidth = (imageW * resolutionWidth) / (CONSIDERED_IMAGE_WIDTH_RESOLUTION);
            	if (resolutionHeight == -1)
            		actualHeight = imageH ;
                else
                    actualHeight = (imageH * resolutionHeight) / (CONSIDERED_IMAGE_HEIGHT_RESOLUTION);
            	
            	if ((imageW == actualWidth && imageH == actualHeight) || ((resolutionWidth == CONSIDERED_IMAGE_WIDTH_RESOLUTION) && (resolutionHeight == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)))
            	{
	            		// A zero percent means no scaling, so the asset loads as stored.
	            		if(resizePercent == 0){
	            			return createImage(imageName);
	            		}
	            		return decodeSampledBitmapFromResource(imageName,   (int) Math.round (imageW * resizePercent / 100.0f),  (int) Math.round(imageH * resizePercent / 100.0f) , options);
            	}
				return decodeSampledBitmapFromResource(imageName, actualWidth, actualHeight, options);
        	}
            
            return createImage(imageName);
            
        } catch (Exception e) {
        	e.printStackTrace() ;
        	
        }
        return null;        
    }
    
	/**
	 * Same flow as loadResizeImage, but the percent path scales width by resizePercentX and height
	 * by resizePercentYForPopup, and only a zero popup percent skips scaling. On a 400 by 240
	 * landscape screen, init gives resizePercentX 30 and lres sets the popup height to 35, so a
	 * 200 by 100 image at -1 and -1 becomes 60 by 35.
	 */
	public static Bitmap loadResizeImagePopup(String imageName, int resolutionWidth, int resolutionHeight) {
        try {
			if(!checkFilePresent(imageName, (isPortrait()) ? ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION : ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION) && !checkFilePresent(imageName, resDirectory)){
				CONSIDERED_IMAGE_WIDTH_RESOLUTION = MASTER_VERSION_WIDTH;
				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = MASTER_VERSION_HEIGHT;
			
			  BitmapFactory.Options options = new BitmapFactory.Options();
              options.inJustDecodeBounds = true;
              BitmapFactory.decodeStream(context.getAssets().open(getBasePath(imageName) + imageName), null, options);
              
              int imageW = options.outWidth ;
              int imageH = options.outHeight ;
              
              int actualWidth;
              int actualHeight;
              		
        	if (resolutionWidth == -1)
        		actualWidth = imageW;
            else
                actualWidth = (imageW * resolutionWidth) / (CONSIDERED_IMAGE_WIDTH_RESOLUTION);
        	if (resolutionHeight == -1)
        		actualHeight = imageH ;
            else
                actualHeight = (imageH * resolutionHeight) / (CONSIDERED_IMAGE_HEIGHT_RESOLUTION);
        	
        	if ((imageW == actualWidth && imageH == actualHeight) || ((resolutionWidth == CONSIDERED_IMAGE_WIDTH_RESOLUTION) && (resolutionHeight == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)))
        	{
            		if(resizePercentYForPopup == 0){ 
            			return createImage(imageName);
            		}
            	return decodeSampledBitmapFromResource(imageName,   (int) Math.round (imageW * resizePercentX / 100.0f),  (int) Math.round(imageH * resizePercentYForPopup / 100.0f) , options);
        	}
				return decodeSampledBitmapFromResource(imageName, actualWidth, actualHeight, options);
			}
            return createImage(imageName);
        
        } catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }
	/**
	 * Same flow again, with resizePercentForBG on both axes; this is a fixed per-bucket value,
	 * such as 60 on hres.
	 */
	public static Bitmap loadResizeImageBG(String imageName, int resolutionWidth, int resolutionHeight) {
        try {
			if(!checkFilePresent(imageName, (isPortrait()) ? ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION : ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION) && !checkFilePresent(imageName, resDirectory)){
				CONSIDERED_IMAGE_WIDTH_RESOLUTION = MASTER_VERSION_WIDTH;
				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = MASTER_VERSION_HEIGHT;
			
			  BitmapFactory.Options options = new BitmapFactory.Options();
              options.inJustDecodeBounds = true;
              BitmapFactory.decodeStream(context.getAssets().open(getBasePath(imageName) + imageName), null, options);
              
              int imageW = options.outWidth ;
              int imageH = options.outHeight ;
              
              int actualWidth;
              int actualHeight;
              		
        	if (resolutionWidth == -1)
        		actualWidth = imageW;
            else
                actualWidth = (imageW * resolutionWidth) / (CONSIDERED_IMAGE_WIDTH_RESOLUTION);
        	if (resolutionHeight == -1)
        		actualHeight = imageH ;
            else
                actualHeight = (imageH * resolutionHeight) / (CONSIDERED_IMAGE_HEIGHT_RESOLUTION);
        	
        	if ((imageW == actualWidth && imageH == actualHeight) || ((resolutionWidth == CONSIDERED_IMAGE_WIDTH_RESOLUTION) && (resolutionHeight == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)))
        	{
            		if(resizePercentForBG == 0){ 
            			return createImage(imageName);
            		}
            		return decodeSampledBitmapFromResource(imageName,   (int) Math.round (imageW * resizePercentForBG / 100.0f),  (int) Math.round(imageH * resizePercentForBG / 100.0f) , options);
        	}
				return decodeSampledBitmapFromResource(imageName, actualWidth, actualHeight, options);
			}
            return createImage(imageName);
        
        } catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }
    
    
	/**
	 * True only when Util.equalsIgnoreCase matches resDirectory against lres; the test does not
	 * involve the loop index, so every pass gives the same answer.
	 */
	private static boolean isAvilabel() {
		for (int i = 0; i < resNames.length; i++) {
			if (Util.equalsIgnoreCase(resDirectory, "lres")) {
				return true;
			}
		}
		return false;
	}


    /**
     * On lres, a file in the bucket folder loads as stored. Otherwise the image is scaled by the
     * whole-number parts of resizePercentX and resizePercentY: a 200 by 100 image at 90.6 and 90.6
     * becomes 180 by 90. If either percent is below 1, it is decoded at natural size.
     */
    public static Bitmap loadResizeImageNew(String imageName, int resolutionWidth, int resolutionHeight) {
		try {
			String currentOrientationResolution;
			if (isPortrait()) {
				currentOrientationResolution = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
			} else {
				currentOrientationResolution = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			if (isAvilabel()) {
				if (assetExists(imageName, resDirectory))
					return createImage(imageName);
			}
			// Sets the shared reference size to a fixed 1280 by 800 rather than the master fields,
			// so a 720 master from init does not apply here.
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = 1280;
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = 800;

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(context.getAssets().open(getBasePath(imageName) + imageName), null, options);

			int imageW = options.outWidth;
			int imageH = options.outHeight;
			
			
			if(resizePercentX>=1 && resizePercentY>=1)
			{
				int   i =(int) resizePercentX;  
				int   j =(int) resizePercentY;
				int newW = imageW * i/100 ;
				int newH = imageH * j/100 ;
				return decodeSampledBitmapFromResource(imageName, newW, newH, options);
			}
				

			return decodeSampledBitmapFromResource(imageName, imageW, imageH, options);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Decodes the full asset with the options from an earlier bounds pass, then scales it with
	 * filtering to exactly the target size. getBasePath runs again to reopen the file, and a
	 * missing file throws to the caller.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String imageName, int actualWidth, int actualHeight,
                                                         BitmapFactory.Options options) throws Exception {
		// Must be cleared, or decodeStream would again return only bounds and no bitmap.
		options.inJustDecodeBounds = false;
		InputStream is = context.getAssets().open(getBasePath(imageName) + imageName);

		Bitmap mm = BitmapFactory.decodeStream(is, null, options);
        Bitmap result = Bitmap.createScaledBitmap(mm, actualWidth, actualHeight, true);
        // The full-size decode is no longer referenced once the scaled copy exists; gc asks the
        // runtime to reclaim it.
        System.gc();
        return result;
	}

   /**
    * Loads the stored image first and returns it untouched when it came from the exact screen
    * folder. Otherwise the reference size is CONSIDERED_*, or the size of a ratio folder that
    * holds the file, turned long side first in landscape; the pixels still come from getBasePath's
    * search. In landscape with "56/" present the reference is 1280 by 720, so a 200 by 100 image
    * at 640 and 360 becomes 100 by 50.
    */
   public static Bitmap loadResizeImage(String imageName, int resolutionWidth, int resolutionHeight, boolean isImageBackground) {
		Bitmap bmp = null;
		try {
			bmp = createImage(imageName);

			String currentOrientationResolution;
			if (isPortrait()) {

				currentOrientationResolution = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;

			} else {

				currentOrientationResolution = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			if (checkFilePresent(imageName, currentOrientationResolution)) {
				return bmp;
			}

			int resW = CONSIDERED_IMAGE_WIDTH_RESOLUTION;
			int resH = CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

			String ratioKey = getAspectRatioPath(imageName);
			if (ratioKey != null) {
				resW = getAspectRatioWidth(ratioKey);
				int tempResH = getAspectRatioHeight(ratioKey);

				if (!isPortrait()) {
					resH = resW;
					resW = tempResH;
				} else {
					resH = tempResH;
				}
			}

			int w, h;

			if (resolutionWidth == -1) {
				w = bmp.getWidth();
			} else {
				w = (bmp.getWidth() * resolutionWidth) / resW;
			}

			if (resolutionHeight == -1) {
				h = bmp.getHeight();
			} else {
				h = (bmp.getHeight() * resolutionHeight) / resH;
			}

			// At natural or reference size, only backgrounds are scaled, by the whole-number part
			// of resizePercent: a 200 by 100 image at 65 becomes 130 by 65, and the full-size
			// original is recycled. Other images return unscaled.
			if ((bmp.getWidth() == w && bmp.getHeight() == h) || (resolutionWidth == resW && resolutionHeight == resH)) {
				if (resizePercent == 0) {
					return bmp;
				}

				if (isImageBackground) {
					Bitmap bitmap = Util.resizeImageWithTransperency(bmp, bmp.getWidth()* (int) resizePercent / 100, bmp.getHeight() * (int) resizePercent / 100);
					bmp.recycle();
					return bitmap;
				} else return bmp;
				
			}

			return Util.resizeImageWithTransperency(bmp, w, h);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

    /**
     * A null bitmap removes the entry instead of storing null, which Hashtable rejects. Keys are
     * concatenated to an empty string, so a null key becomes the text "null".
     */
    protected void setImage(String key, Bitmap bmp) {
        if (bmp == null) {
            images.remove("" + key);
        } else {
            images.put("" + key, bmp);
        }
    }

    /**
     * On a miss, a key without a dot is retried with .png appended, so "hero" finds an entry
     * stored as "hero.png"; a key with a dot gets no retry.
     */
    public Bitmap getImageFromKey(String key) {
        if ((images.get(key)) == null)
            if (key.indexOf(".") == -1)
                key += ".png";
        return (Bitmap) images.get(key);
    }

    /**
     * Plain lookup with no .png retry; a miss returns null.
     */
    protected Bitmap getImage(String key) {
        Object b = images.get(key);
        return (Bitmap) b;
    }

    /**
     * Delegates to the info object; the cache is not consulted.
     */
    public Bitmap getImage(ImageLoadInfo info) {
        return info.getImage();
    }

    public static String getResDirectory() {
       return resDirectory;
    }

    /**
     * Uses the configuration orientation. When that is neither portrait nor landscape, the display
     * size decides, and square or taller-than-wide screens count as portrait. Needs both the
     * context and the running activity.
     */
    public static boolean isPortrait() {

        boolean flag = false;
        switch (context.getResources().getConfiguration().orientation) {
        case Configuration.ORIENTATION_PORTRAIT:
            flag = true;

            break;

        case Configuration.ORIENTATION_LANDSCAPE:
            flag = false;
            break;

        default:
            Display display1 = GameActivity.getInstance().getWindowManager().getDefaultDisplay();

            int width = display1.getWidth(); // deprecated
            int height = display1.getHeight(); // deprecated
            if (width == height) {
                flag = true;
                return flag;
            } else if (width < height) {
                flag = true;
                return flag;
            } else {
                flag = false;
                return flag;
            }
        }
        return flag;
    
    }
    
}
