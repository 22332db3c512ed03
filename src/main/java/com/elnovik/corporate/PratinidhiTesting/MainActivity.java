/*
 * Launch screen that decides where the user goes next. onCreate first copies the stored user id
 * from UserDatabase into the "TRACKER" preferences and checks the block and payment code in the
 * "UserStatus" preferences. If the splash image exists, it decrypts the hidden identity file
 * ".data1.txt" of the form imei1_imei2_userId, compares it with the current IMEIs and, after a
 * one-second delay, starts runnable (LinkPages) or runnable1 (registration verify or login).
 * createfile and createfile1 write that file with encodeFile, decodeFile reads it, and both depend
 * on the key from generateKey. When online it also starts UserBlock and ImageDownloadService, and
 * it runs ServerTime when the "ContactRecord" flag is unset.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.change.DataStore;
import com.elnovik.corporate.change.ImageDownloadService;
import com.elnovik.corporate.change.TelephonyInfo;
import com.elnovik.corporate.change.UserBlock;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.UserDatabaseValue;
import com.elnovik.corporate.change.UserLogin;
import com.elnovik.corporate.change.UserRegisterVerify;
import com.elnovik.corporate.impfunction.ServerTime;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class MainActivity extends Activity 
{
     /**
      * Working state shared by createfile, createfile1 and onCreate; each of them overwrites
      * filename, key, data and yourKey, so the last caller's values remain.
      */
     Cursor cursor; byte[] data;
     File path1,path2,file1 ,file2 ; String dir1,dir2;
     FileOutputStream fos;
     /**
      * "*" stands in for an IMEI the device does not report, so the key string always has three
      * parts.
      */
     String im1="*",im2="*"; String android_id;
     byte[] filesBytes1=null,filesBytes2=null;
     /**
      * Static so it keeps its value across instances; when the preference is absent it holds the
      * default text, which equals neither "3" nor "4".
      */
     static String usercode; 
     /**
      * Hidden directory created under each storage root to hold the identity file.
      */
     private static final String NOMEDIA_FILE = ".File";
     /** GCM sender id (the push project) that LinkPages registers with. */
     public static final String PROJECT_NUMBER = "100000000001";
     String filename,upid,key;
	 byte[] yourKey=null;	
	 UserDatabase db;     
	 TextView text;
	 ConnectionCheck check; UserBlock block;		 
		/**
		 * Posted with a one-second delay when the identity file matches this device, or as the
		 * fallback when the database already holds a user id.
		 */
		Runnable runnable = new Runnable()
		{@SuppressLint("NewApi")
		 public void run()
		{
			if(GlobalValue.getID(MainActivity.this).equals("")) return; // logged out meanwhile (UserBlock code 10)
			Intent intent=new Intent(MainActivity.this,LinkPages.class);
			startActivity(intent);
			MainActivity.this.finish();
			MainActivity.this.finish();		
			}

		};
		/**
		 * Chooses registration verification when the "OtpPassword" preference is "true" in any
		 * letter case, and login otherwise. CLEAR_TOP with SINGLE_TOP reuses an existing instance
		 * of the target instead of stacking a new one.
		 */
		Runnable runnable1 = new Runnable()
		{@SuppressLint("NewApi")
		 public void run()
		{				
			
			SharedPreferences registerPreference=getSharedPreferences("UserRegister",MODE_PRIVATE);
			String otpPassword=registerPreference.getString("OtpPassword","");
			if(otpPassword.equalsIgnoreCase("true")){
				
				Intent intent=new Intent(MainActivity.this,UserRegisterVerify.class);				
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				MainActivity.this.finish();

			}else{
				
				Intent intent=new Intent(MainActivity.this,UserLogin.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				MainActivity.this.finish();
			}				
				    
			}
        
   
		};	
	
	/**
	 * Back kills the whole app process after the normal handling, so background work started in
	 * onCreate ends with it.
	 */
	@Override
    public void onBackPressed() {
       super.onBackPressed();
       android.os.Process.killProcess(android.os.Process.myPid());
	   finish();
	   
   }		
			
	
	
	
	/**
	 * Reverses encodeFile; it needs the same key bytes and the same "AES" transformation, and any
	 * mismatch surfaces as one of the declared exceptions.
	 */
	public static byte[] decodeFile( byte[] yourKey, byte[] fileData) throws InvalidKeyException, NoSuchAlgorithmException, 
		BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
	Key key = new SecretKeySpec( yourKey, "AES");
	Cipher c = Cipher.getInstance("AES");
	c.init(Cipher.DECRYPT_MODE, key);
	return c.doFinal(fileData);
	}		

	    /**
	     * Encrypts the whole buffer in one doFinal call; the 128-bit key from generateKey gives a
	     * 16-byte AES key.
	     */
	    public static byte[] encodeFile(  byte[] yourKey, byte[] fileData) throws InvalidKeyException, NoSuchAlgorithmException, 
	    	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
	    Key key = new SecretKeySpec(yourKey, "AES");
	    Cipher c = Cipher.getInstance("AES");

	    c.init( Cipher.ENCRYPT_MODE, key);
	    return c.doFinal(fileData);
} 
		    
		
/**
 * Seeds a SHA1PRNG from the "Crypto" provider with the UTF-8 bytes of the password and uses it to
 * initialise a 128-bit AES KeyGenerator. Every caller in this class passes the same seed text,
 * which is what lets decodeFile read files that createfile wrote. If the provider is missing,
 * NoSuchProviderException is thrown and callers keep their old yourKey.
 */
@SuppressLint("TrulyRandom")
public static byte[] generateKey( String password) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchProviderException  {
		byte[] keyStart = password.getBytes( "UTF-8");
    	KeyGenerator kgen = KeyGenerator.getInstance( "AES");
    	SecureRandom sr = SecureRandom.getInstance( "SHA1PRNG", "Crypto");
    	sr.setSeed(keyStart);  kgen.init( 128, sr);
    	SecretKey skey = kgen.generateKey();
    	byte[] key = skey.getEncoded();
    	return key;
    }   		
		
 /**
  * Builds "imei1_imei2_upid", encrypts it and writes it to .File/.data1.txt under the secondary
  * and then the primary storage root. A file that already exists at a location is left as it is.
  * onCreate calls this when the file cannot be read but the database still has a user id.
  */
 public void createfile(String upid)
 {
		 try
		 {
	   		// Failure to read the IMEIs is swallowed; the "*" fallbacks below then apply.
	   		final TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
	          im1 = telephonyInfo.getImeiSIM1();
	          im2 = telephonyInfo.getImeiSIM2();
		 }	 
		 catch(Exception e){}
		  
		  if(im1==null)im1="*";
	      if(im2==null)im2="*";
		   
		  Log.i("IME1", im1);
		  Log.i("IME2", im2);
		  // With no IMEIs and upid "42", the key is "*_*_42".
		  filename=".data1.txt"; key=im1+"_"+im2+"_"+upid;
		  data=new String(key).getBytes();
		  
		   try {
			   yourKey = generateKey("YOUR_KEY_SEED");
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		  
		  Log.i("key", key); Log.i("Data", data.toString());
          
          // Each root comes from an environment variable, and a root whose variable is unset is
          // skipped entirely.
          String secondary = System.getenv("SECONDARY_STORAGE");
          if(secondary != null)
          {
        	  Log.i("SECONDARY_STORAGE",secondary);
          	  dir2 = secondary+File.separator+NOMEDIA_FILE; Log.i("Secondary", dir2);
          	  // Creates missing parent directories before the file is opened.
          	  File file = new File(dir2); if (!file.isDirectory())  file.mkdirs();
          	  path2 = new File(dir2, filename); file2 = path2;           	          	  
          	  
          	  if(!file2.exists())
          	  {
          		Log.i(" Creating in Internal ", "Creating in External ");         	  
               
          	  try
          	  { 
       		      // If key generation failed, yourKey is null, this call throws, and the catch
       		      // below is reached before any file is opened.
       		      Log.i("yourKey", yourKey.toString());
       		      Log.i("Data", data.toString());
       		      filesBytes2=encodeFile(yourKey, data);
          		  BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file2));
       		      Log.i("s", "s");              
       		      fos.write(filesBytes2); 
       		      Log.i("s1", "s1");              
       		      fos.flush(); 
       		      Log.i("s2", "s2");              
       		      fos.close(); 
          	  } catch (IOException e) {e.printStackTrace();} 
          		catch (Exception e) {e.printStackTrace();}	
          	  }
          }
          String primary = System.getenv("EXTERNAL_STORAGE");
          if(primary != null) 
          {
        	  Log.i("EXTERNAL_STORAGE",primary);
           	  dir1 = primary+File.separator+NOMEDIA_FILE; Log.i("Primary", dir1);
           	  File file = new File(dir1); if (!file.isDirectory())  file.mkdirs();
           	  path1 = new File(dir1, filename); file1 = path1;           	          	  
           	
           	  if(!file1.exists())
           	  {
           		  Log.i("Creating in External ", "Creating in External ");         	                   	  
           	  
           	  try
           	  { 
        		  Log.i("yourKey0", yourKey.toString());
        		  Log.i("Data0", data.toString());
        		  filesBytes1=encodeFile(yourKey, data);
           		  BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file1));
        		  fos.write(filesBytes1); 
        		  fos.flush(); 
        		  fos.close(); 
	          } catch (IOException e) {e.printStackTrace();} 
           		catch (Exception e) {e.printStackTrace();}	
           	  }		  
          }          	
        }
 
 /**
  * Same as createfile, but the caller supplies both IMEIs and the existing-file checks are looser.
  * The secondary copy is rewritten when it is missing or writable. The primary copy is always
  * rewritten.
  */
 public void createfile1(String upid,String im1,String im2)
 {
		  filename=".data1.txt"; key=im1+"_"+im2+"_"+upid;
		  data=new String(key).getBytes();
		  	  
		   try {
			   yourKey = generateKey("YOUR_KEY_SEED");
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		  
		  Log.i("key", key); Log.i("Data", data.toString());
         
         String secondary = System.getenv("SECONDARY_STORAGE");
         if(secondary != null)
         {
       	  Log.i("SECONDARY_STORAGE",secondary);
         	  dir2 = secondary+File.separator+NOMEDIA_FILE; Log.i("Secondary", dir2);
         	  File file = new File(dir2); if (!file.isDirectory())  file.mkdirs();
         	  path2 = new File(dir2, filename); file2 = path2;           	          	  
         	
         	  // Writes when the file is missing or writable, so an existing writable file is
         	  // overwritten with the new contents.
         	  if(!file2.exists() || file2.canWrite())
         	  {
         		Log.i(" Creating in Internal ", "Creating in External ");         	  
              
         	  try
         	  { 
        	      
         		  BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file2));
      		      Log.i("yourKey", yourKey.toString());
      		      Log.i("Data", data.toString());
      		      filesBytes2=encodeFile(yourKey,data);
      		      Log.i("s", "s");              
      		      fos.write(filesBytes2); 
      		      Log.i("s1", "s1");              
      		      fos.flush(); 
      		      Log.i("s2", "s2");              
      		      fos.close(); 
        	  } catch (FileNotFoundException e) {e.printStackTrace();} 
        		catch (Exception e) {e.printStackTrace();}	
         	  }
         	  else	  
         		Log.i("No path Exist", "No path Exist");
         		
           
           }
         String primary = System.getenv("EXTERNAL_STORAGE");
         if(primary != null) 
         {
       	  Log.i("EXTERNAL_STORAGE",primary);
          	  dir1 = primary+File.separator+NOMEDIA_FILE; Log.i("Primary", dir1);
          	  File file = new File(dir1); if (!file.isDirectory())  file.mkdirs();
          	  // The primary file has no existence check here, so an existing copy is truncated and
          	  // replaced.
          	  path1 = new File(dir1, filename); file1 = path1;           	          	  
          	 
        		  Log.i("Creating in External ", "Creating in External ");         	                   	  
          	  
          	  try
          	  { 
          		  BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file1));
       		      Log.i("yourKey0", yourKey.toString());
       		      Log.i("Data0", data.toString());
       		      filesBytes1=encodeFile(yourKey, data);
       		      fos.write(filesBytes1); 
       		      fos.flush(); 
       		      fos.close(); 
          	  } catch (IOException e) {e.printStackTrace();} 
          		catch (Exception e) {e.printStackTrace();}	
        }          	
     }
 
 /**
  * Order matters: user id, then block status, then the splash check, then file verification and
  * navigation. UserBlock, the image service and ServerTime start after that, whether or not
  * navigation was posted.
  */
 @SuppressLint("NewApi")
 @Override
 protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        check = new ConnectionCheck(MainActivity.this);
        FileInputStream fis=null;
        String content = null;
        byte[] filesBytes1=null;	
        SharedPreferences userstsPreference;
        
        DataStore imagestatusdbhandler=new DataStore(getApplicationContext());
        imagestatusdbhandler.getAllImageStatus();
        
      //*************************************Directory Creation of Images******************************************/ 	
		File path = new File(Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId+"/Images");
		// The .nomedia marker is added only when the Images folder already exists; this code never
		// creates the folder.
		if (path.exists()) {
			File nomedia = new File(path, ".nomedia");
			try {
				if (!nomedia.exists()) {
					nomedia.createNewFile();
				}
			}
			catch (IOException e) {e.printStackTrace();	} 
		}
		// The identity check and all navigation run only if this splash image exists. Without it,
		// onCreate posts neither runnable.
		String filepath = Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId+"/Images/tiranga_splash_updated.jpg";
		File imgfile = new File(filepath);
      // ********************************************************************************************//    
      
		filename=".data1.txt";   
		 db=new UserDatabase(this);
		 cursor=db.fetchid();
		 // Stays "" when the table is empty, and UserBlock still receives this value below.
		 String upid = "";
		 try{
          if (cursor.getCount() != 0) {
              cursor.moveToFirst();
              upid = cursor.getString(0);  
             // Mirrors the database id into the "TRACKER" preferences before any network or file
             // work.
             SharedPreferences loginPreference=getApplicationContext().getSharedPreferences("TRACKER",MODE_PRIVATE);
		     SharedPreferences.Editor e=loginPreference.edit();
 		   		e.putString("UserID", upid);
 		   		e.commit();
               }
              cursor.close();
         }   catch(Exception e){} 
		 
      	
               userstsPreference=getApplicationContext().getSharedPreferences("UserStatus",MODE_PRIVATE);
               usercode=userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode"); 
           
              if(!(userstsPreference.getString("UserBlockStatus", "UserBlockStatus").isEmpty()) || ((userstsPreference.getString("UserBlockStatus", "UserBlockStatus") != "NULL")) )
               {     	    
            	 if(userstsPreference.getString("UserBlockStatus", "UserBlockStatus").equals("Success")) {
            	        if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")){ }
            	        if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("2")){ }
            	        if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("0")){ }
            	         }
            	 if(userstsPreference.getString("UserBlockStatus", "UserBlockStatus").equals("Fail")) {
               	        if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("-1")){ }
               	        if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("-2")){ }
                	} 
            	}
          // Code "4" shows the blocked dialog and code "3" the payment dialog. In both cases no
          // navigation runnable is posted, so the user stays on this screen.
          if(usercode.equals("4"))
          {
        	if(userstsPreference.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("4")) {new AlertDialogManager().showAlertDialog(MainActivity.this,"Blocked","Your Service is blocked.Contact Administrator!", false);}
          	else
            { 	Log.i("userin else", usercode);
               
            }
          }  
          else if(usercode.equals("3")){
        	  		new AlertDialogManager().showAlertDialog(MainActivity.this,"Payment Status","Please Pay to continue Services", false);
          			}      
        			else{
        	
    if(imgfile.exists()){ 	        
          
        setContentView(R.layout.main);
        Log.i("user", usercode); 
        
        List<Contact> contacts = new DataStore(getApplicationContext()).getAllImageStatus();
      		   for (Contact cn : contacts) {
                   String log = "Id: "+cn.getRowid()+" ,Name: " + cn.getStatusimage() + " ,Phone: " + cn.getLastupdate();
               }
		   
        
         // The layout's root background is replaced with the downloaded splash image decoded from
         // its file path.
         text=(TextView)findViewById(R.id.text); LinearLayout background = (LinearLayout) findViewById(R.id.rltMain);
         Log.i("FILE ", "FILE ");         	  	
       	 background.setBackgroundDrawable( new BitmapDrawable(getResources(),filepath));	
         
         // Reads the id a second time as dbUpid; the catch branch below uses it to choose a route
         // when the identity file cannot be used.
         cursor=db.fetchid();
		 String dbUpid = "";
		 try
		 {
          if (cursor.getCount() != 0) 
          {
              cursor.moveToFirst();
              dbUpid = cursor.getString(0);  
           }
          else
          {
              dbUpid = "";
          }
          cursor.close();
        }
		 catch(Exception e){e.printStackTrace();}

		 String secondary = System.getenv("SECONDARY_STORAGE");
         String primary = System.getenv("EXTERNAL_STORAGE");
         
         try
		 {
		   final TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
	       im1 = telephonyInfo.getImeiSIM1();
	       im2 = telephonyInfo.getImeiSIM2();
		 }
		 catch(Exception e){e.printStackTrace();}		  
		  
		  if(im1==null)im1="*";
	      if(im2==null)im2="*";
		   
		  // The key rebuilt here only refreshes the shared fields; the comparison below uses im1
		  // and im2 directly.
		  filename=".data1.txt"; key=im1+"_"+im2+"_"+upid;
		  data=new String(key).getBytes();
		  
		   try {
			   yourKey = generateKey("YOUR_KEY_SEED");
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		  
		  
          
         
          // The primary copy is read first. If the secondary copy also decodes, it replaces
          // content, so the secondary copy wins when both exist.
          if(primary != null) 
          {
       	     dir1 = primary+File.separator+NOMEDIA_FILE;
          	 path1 = new File(dir1, filename); file1 = path1;           	          	  
          	  if(file1.exists())
          	  {
          	  try
          	  { 
          		  fis = new FileInputStream(file1);
          		  // Sizes the buffer to the full file length and decrypts it in one pass.
          		  byte[] filebuff = new byte[(int) file1.length()];
          		  fis.read(filebuff);
          		  fis.close();
          		  filesBytes1=decodeFile(yourKey, filebuff);
          		  content = new String(filesBytes1);
	          }  
          	  catch (FileNotFoundException e) {
            	    System.out.println("File not found" + e);  
            	    
            	  } catch (IOException e) {
            	    System.out.println("Exception while reading file " + e); 
                	  
            	  }catch (Exception e) {e.printStackTrace();}	
          	  }
          
              }
          if(secondary != null)
          {
          	  dir2 = secondary+File.separator+NOMEDIA_FILE;
          	  path2 = new File(dir2, filename); file2 = path2;           	          	  
          	  
          	  if(file2.exists())
          	  {   
          	  try
          	  { 
          		    fis = new FileInputStream(file2);
          		    byte[] filebuff = new byte[(int) file2.length()];
          		    fis.read(filebuff);
          		    fis.close();
          		    new String(filebuff);
          		    filesBytes2=decodeFile(yourKey, filebuff);
          		    content = new String(filesBytes2); 
             		  
          		 } catch (FileNotFoundException e) {
            	    System.out.println("File not found" + e);  
            	  } catch (IOException e) {
            	    System.out.println("Exception while reading file " + e); 
            	  }catch (Exception e) {e.printStackTrace();}	
          	  }
          }	    

          
          		   
          // If neither file was read, content is null, split throws, and control goes to the catch
          // branch at the end.
          try
		  {
        	  // stored content has the form imei1_imei2_userId
        	  String delimits = "_";
        	  String[] tokens = content.split(delimits);
        	  String[] contentint = new String[3];
        	  
        	  int i=0;
        	 
        	  // Only three slots exist, so a user id that itself contains "_" produces a fourth
        	  // token, throws ArrayIndexOutOfBoundsException and falls into the catch branch.
        	  for (String token : tokens)
             { 
                 System.out.println("item = " + token);
                 contentint[i]=token; i++;
          	 }        	
      			
          	  SharedPreferences loginPreference=getSharedPreferences("TRACKER",MODE_PRIVATE);
		     SharedPreferences.Editor e=loginPreference.edit();
 		   		// The user id from the file overrides the database value written to the same
 		   		// preference earlier.
 		   		e.putString("UserID", contentint[2]);
 		   		e.commit();
 		   		
 		   		GlobalValue.User_Id=contentint[2];
          
          // The device matches if either current IMEI equals either stored IMEI. For example, a
          // stored "A_B_42" with current im1 "B" matches, and user "42" is sent to LinkPages.
          if((contentint[0].equals(im1) || contentint[1].equals(im1) ) || (contentint[0].equals(im2) || contentint[1].equals(im2)))
        	 {
        		  // Resets the table so that its only login row is the user id taken from the
        		  // file.
        		  db.recreate();
        		  db.addContactlogin(new UserDatabaseValue(contentint[2],"","0"));
                  
                  if(((dbUpid==null) || (dbUpid.isEmpty()))&& ((dbUpid==null) || (dbUpid.isEmpty())))
        		   {	
        		  	db.recreate();
        		  	db.addContactlogin(new UserDatabaseValue(contentint[2],"","0"));
        		   }
        		  
                   new Handler().postDelayed(runnable, 1000);
        		 
                  // The database is closed here only on the match path; onStop also closes it.
                  db.close();
            	}
          else
        	{
        	  // No stored IMEI matches this device, so the user goes to registration or login.
        	  new Handler().postDelayed(runnable1, 1000);   		      	
        	}
          }
	  
         catch(Exception e){
        	 if(((dbUpid.equals("Not Present"))) || ((dbUpid.equals(""))))
        	 {
        	 new Handler().postDelayed(runnable1, 1000);
        	 }
        	 
        	 if(((!dbUpid.equals("Not Present"))) && ((!dbUpid.equals(""))))
            	 {
        			  new Handler().postDelayed(runnable, 1000);
        			  createfile(dbUpid);
                	 }
        	 
           }
        }
        
   }
         
      	block=new UserBlock(MainActivity.this);
      	
      	// Status refresh and image download run only when online; offline, the cached "UserStatus"
      	// values read above are all that apply.
      	if(check.checkConnection())
      	{
           block.execute(upid);
           // A single-thread executor starts the service off the main thread; shutdown lets the
           // submitted task finish and then frees the thread.
           ExecutorService executor = Executors.newSingleThreadExecutor();
       	   
           	executor.submit(new Runnable() {
           	public void run() {
           		   Intent serviceData = new Intent(MainActivity.this,ImageDownloadService.class);
           		   startService(serviceData);
           		 }
           	});
           	executor.shutdown();
      	}
		
           
      	SharedPreferences loginPreference=getSharedPreferences("TRACKER",MODE_PRIVATE);
        // Until "ContactRecord" is set to true, every launch runs ServerTime.getParentData on a
        // background thread.
        boolean contaccrd=loginPreference.getBoolean("ContactRecord",false );
      	
        if(contaccrd==true)	
        	{
        	  Log.i("HECK DETAILS", "***********************CHECK DETAILS**************************************");	
        	  
        	}
        else
        	{
        	try
    		{
          	   ExecutorService executor = Executors.newSingleThreadExecutor();
          	   executor.submit(new Runnable() {
          		public void run() 
          		{
          			ServerTime log = new ServerTime();
              		log.getParentData(MainActivity.this);}
          	   });
          	   executor.shutdown();
           }
    		catch(NullPointerException e) {e.printStackTrace();}
    		catch(Exception e) {e.printStackTrace();}
        	  
        	}
        }


     @Override
     protected void onStop() {super.onStop();
     if (cursor != null) cursor.close();
     if (db != null) db.close(); finish();
    
    
}
     
 }
