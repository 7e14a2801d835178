/*
 * Reads localized strings from a packed binary file fetched through GTantra.getFileByteData. The
 * file holds a language count, a text count, language names, per-language data offsets and one
 * table of byte lengths per language, followed by UTF-16 text data. Both loadText overloads walk
 * that header in the same order, then decode either one entry or all entries of the chosen
 * language. readString depends on tmpData and textReaderBuffer, which loadText creates before
 * parsing and clears afterwards.
 */
package com.garlevel.localization;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.gtantra.GTantra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText
{
    /**
     * Two-byte scratch array that readString fills once for each character; it is null outside a
     * loadText call.
     */
    byte[] tmpData;
    /**
     * Static, so the flag set by the most recent loadText call is seen by every instance.
     */
    private static boolean isRTLText = false;
    private StringBuffer textReaderBuffer;

    public LoadText()
    {
    }

    public static boolean isIsRTLText() {
		return isRTLText;
	}

	/**
     * Loads the text data corresponding to given language from given file
     * 
     */
    public String loadText(String fileName, int textId,  int languages) {
    	
        DataInputStream din = null;
        InputStream is = null;
        byte languageCount  ;
        short textCount ;
        byte[] languageNamesLength;
        String[] languageNames;
        byte languageID ;
        long[] languageOffset;
        short[] textLength;
        String str = "";

        try 
        {
        	// Any language other than 0 marks the text as right-to-left; only 0 clears the flag.
        	if (languages == 0) {
            	isRTLText = false;
            }else {
            	isRTLText = true;
            }
            is = new ByteArrayInputStream(GTantra.getFileByteData(fileName, DefenderHeroesMidlet.getInstance()));
            
            din = new DataInputStream(is);
            tmpData = new byte[2];
            textReaderBuffer = new StringBuffer();
            // The header counts are little-endian: one byte of languages, then two bytes of texts.
            // A file with zero of either is rejected below.
            languageCount = (byte)read(din,1); 
            textCount = (short)read(din,2);
            if (languageCount!=0&&textCount!=0) 
            {
                languageNamesLength=new byte[languageCount];
                for (int i = 0; i < languageCount; i++)
                { 
                    languageNamesLength[i] = (byte)read(din,1);
                }
                languageNames=new String[languageCount];
                for (int i = 0; i < languageCount; i++)
                {
                    // The names are read only to move the stream past them; the mask keeps a
                    // length byte above 127 from turning negative.
                    languageNames[i] = readString(din, languageNamesLength[i] & 0xff);
                }
                languageID = (byte)languages;
                languageOffset = new long[languageCount];
                for (int i = 0; i < languageCount; i++) 
                {
                    languageOffset[i] = read(din);
                }
// skipping to required offset
                if (languageID !=0)
                    din.skip(languageID*textCount*2);
                // The length tables are stored one language after another, textCount shorts each,
                // so the skip above passes the lower-numbered languages and this loop reads the
                // chosen one.
                textLength = new short[textCount];
                for (int i = 0; i < textCount; i++)
                {
                    textLength[i] = (short)read(din, 2);
                }
                // These are the bytes left in the length tables after the chosen one. With 3
                // languages, 100 texts and languageID 1, that is 600 - 200 - 200 = 200.
                int offsetRemaining = languageCount*textCount*2-languageID*textCount*2 - textCount*2;
                if (offsetRemaining > 0)
                {
                   din.skip(offsetRemaining);
                }
                // Each offset is counted from the start of the text data, where the stream now
                // stands. A language id that is not below languageCount throws here, and the
                // method returns its error string.
                long loffset = languageOffset[languageID];
                if (loffset > 0)
                {
                   din.skip(loffset);
                }
                // Entries lie back to back, so textId 2 is reached by skipping textLength[0] +
                // textLength[1] bytes.
                for (int i = 0; i < textId; i++) 
                    din.skip(textLength[i]);
                // The & 0xffff mask reads the stored short as unsigned, allowing entries of up to
                // 65535 bytes.
                str =  readString(din, textLength[textId] & 0xffff);
                try {
                    din.close();
                    is.close();
                } catch (Exception e) {
                }
                textReaderBuffer = null;
                tmpData = null;
            } 
            else 
            {
                throw new Exception("no languages or text id's are present in the file");
            }
        } 
        catch (Exception ex) 
        {
        	// Any failure, including an out-of-range textId, yields this fixed message instead of
        	// an exception.
        	ex.printStackTrace();
            str = "Error while loading text";
        }
        return str;
    }
    
    /**
     * Decodes every entry of the chosen language in id order and appends each one to textList.
     * List positions therefore match the text ids only when textList starts empty.
     */
    public void loadText(Vector textList, String fileName, int languageName ) {
        DataInputStream din = null;
        InputStream is=  null;
        byte languageCount  ;
        short textCount ;
        byte[] languageNamesLength;
        String[] languageNames;
        byte languageID ;
        long[] languageOffset;
        short[] textLength;

        try 
        {
        	if (languageName == 0) {
            	isRTLText = false;
            }else {
            	isRTLText = true;
            }
            is = new ByteArrayInputStream(GTantra.getFileByteData(fileName, DefenderHeroesMidlet.getInstance()));
            
            din = new DataInputStream(is);
            tmpData = new byte[2];
            textReaderBuffer = new StringBuffer();
            languageCount = (byte)read(din,1); 
            textCount = (short)read(din,2);
            if (languageCount!=0&&textCount!=0) 
            {
                languageNamesLength=new byte[languageCount];
                for (int i = 0; i < languageCount; i++)
                { 
                    languageNamesLength[i] = (byte)read(din,1);
                }
                languageNames=new String[languageCount];
                for (int i = 0; i < languageCount; i++)
                {
                    languageNames[i] = readString(din, languageNamesLength[i] & 0xff);
                }
                languageID = (byte)languageName;
                languageOffset = new long[languageCount];
                for (int i = 0; i < languageCount; i++) 
                {
                    languageOffset[i] = read(din);
                }
// skipping to required offset
                if (languageID !=0)
                    din.skip(languageID*textCount*2);
                textLength = new short[textCount];
                for (int i = 0; i < textCount; i++)
                {
                    textLength[i] = (short)read(din, 2);
                }
                int offsetRemaining = languageCount*textCount*2-languageID*textCount*2 - textCount*2;
                if (offsetRemaining > 0)
                {
                   din.skip(offsetRemaining);
                }
                long loffset = languageOffset[languageID];
                if (loffset > 0)
                {
                   din.skip(loffset);
                }
                for (int i = 0; i < textCount; i++) 
                {
                    textList.addElement(readString(din, textLength[i] & 0xffff));
                }
                is.close();
                din.close();
                textReaderBuffer = null;
                tmpData = null;
            } 
            else 
            {
                throw new Exception("no languages or text id's are present in the file");
            }

        } 
        catch (Exception ex) 
        {
        	// On failure nothing is signalled to the caller, and textList keeps whatever entries
        	// were appended before the error.
        	ex.printStackTrace();
        }
    }

    /**
     *
     * @param languageNames available languages names
     * @param searchedLanguage language that needs to be searched
     * @return  index of the language
     */
    private int getLanguageIndex(String[] languageNames, String searchedLanguage) {

        // Null or empty names never match; otherwise the comparison ignores case and the first
        // match wins.
        if(searchedLanguage != null && searchedLanguage.length() != 0) {
            for (int i = 0; i < languageNames.length; i++) {
                if (searchedLanguage.toLowerCase().equals(languageNames[i].toLowerCase())) {
                    return i;
                }
            }
        }
        return -1;
    }
  
     private String readString(DataInputStream din, int length) throws Exception
     {

        if (textReaderBuffer.length() > 0)           
            textReaderBuffer.delete(0,textReaderBuffer.length());
        String tmpStr = ""; 
        // length is in bytes and each character takes two, little-endian. For example, length 6
        // gives 3 characters, bytes 0x41 0x00 give 0x0041, and an odd length reads one extra byte.
        for (int count = 0; count < length; count += 2) 
        {
            int i = 0;
            din.read(tmpData);
            i = (tmpData[1]&0xff) << 8;
            i += tmpData[0]&0xff;
            textReaderBuffer.append((char)i);
        }
        tmpStr = textReaderBuffer.toString();
        return tmpStr;
     }

     /**
     * Finds the index value of the given string in an array
     *
     * @param itemsName array to search in
     * @param str searched string
     * @return returns the index value of the searched index
     */
    public int getItemIndex(String[] itemsName, String str)
    {
        // Case is ignored. str and every element must be non-null or this throws, and the first
        // matching index is returned.
        for(int i=0 ; i<itemsName.length ; i++)
        {
           if(itemsName[i].toLowerCase().equals(str.toLowerCase()))
          {
            return i;
          }
        }
        return -1;
    }
    /**
     *
     * @param stream Data Stream from which the byte to be read
     * @param noBytes number of bytes to read, little-endian
     * @throws Exception
     */
    private int read(InputStream stream, int noBytes) throws Exception
    {
        // Assembles noBytes bytes little-endian, so bytes 0x34 then 0x12 with noBytes 2 give
        // 0x1234.
        int i=0;
        for (int count = 0; count < noBytes; count++) 
        {
            i += (stream.read()&0xff) << (count * 8);
        }
        return i;
    }
    /**
     *
     * @param stream Data Stream from which the byte to be read
     * @throws Exception
     */
    private long read(InputStream stream) throws Exception
    {
        // Consumes eight bytes per call, the width of each language offset in the header.
        long l=0;
        for (int count = 0; count < 8; count++) 
        {
            l += (stream.read()&0xff) << (count * 8);
        }
        return l;
    }
}
