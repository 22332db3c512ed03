/*
 * Copies everything left in the input stream to the output stream in 1024-byte chunks, without
 * flushing or closing either.
 */
package com.elnovik.corporate.admin.OTHER;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils
{
  public static void CopyStream(InputStream is, OutputStream os)
  {
    try
    {
      byte buf[]=new byte[1024];
      int len;
      while (true) {
        len = is.read(buf,0,1024);
        if(len==-1)break;
        os.write(buf,0,len);
      }
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }
}
