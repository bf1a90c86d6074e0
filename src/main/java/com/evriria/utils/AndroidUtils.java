/*
 * Static helpers that a game calls for device, storage, clipboard, network and manifest queries.
 * Init must run first: it caches the activity and application context that most other methods
 * dereference. It also fetches the clipboard service on the UI thread, so clipboard calls quietly
 * do nothing until that posted task has run. Storage and memory sizes are returned in megabytes.
 */
package com.evriria.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class AndroidUtils 
{
	// Cache variables
	public static Activity activity = null;
	public static Context context = null;
	public static ClipboardManager clipboardManager = null;
	
	public static void Init( Activity gameActivity )
	{
		Log.e( "Init activity", gameActivity.toString() );
		activity = gameActivity;
		// Context
		context = activity.getApplicationContext();
		Log.e( "Init context", context.toString() );
		// clipboardManager
		activity.runOnUiThread( new Runnable() 
		{
			@Override
			public void run() 
			{
				clipboardManager = ( ClipboardManager )context.getSystemService(Context.CLIPBOARD_SERVICE);
				Log.e( "Init clipboardManager", clipboardManager.toString() );
			}
		});
	}

	@SuppressWarnings("deprecation")
	public static long GetFreeSpace()
	{
		// Reports free space on external storage in MB, or -1 when it is not mounted.
		return getAvailableExternalMemorySize();
	}
	
	public static boolean isExternalStorageAvailable() 
	{
	    return Environment.getExternalStorageState().equals(
	            Environment.MEDIA_MOUNTED);
	}
	
	@SuppressWarnings("deprecation")
	public static long getAvailableInternalMemorySize() 
	{
	        File path = Environment.getDataDirectory();
	        StatFs stat = new StatFs(path.getPath());
	        long blockSize = stat.getBlockSize();
	        long availableBlocks = stat.getAvailableBlocks();
	        // Blocks times block size gives bytes, then two divisions by 1024 give MB; e.g.
	        // 1,000,000 free blocks of 4096 bytes is 4,096,000,000 bytes, or 3906 MB after
	        // truncation.
	        return availableBlocks * blockSize / 1024 / 1024;
	}
	
	@SuppressWarnings("deprecation")
	public static long getTotalExternalMemorySize() 
    {
        if (isExternalStorageAvailable()) 
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize / 1024 / 1024;
        } 
        else 
        {
            // -1 marks external storage that is not mounted, distinct from a real size of 0 MB.
            return -1;
        }
    }

	@SuppressWarnings("deprecation")
	public static long getAvailableExternalMemorySize() 
    {
        if (isExternalStorageAvailable()) 
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize / 1024 / 1024;
        } 
        else 
        {
            return -1;
        }
    }
	
	public static long getTotalMemory() 
	{
		long result = 0;
		try
		{
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
			// Only the first line of /proc/meminfo is read and split on whitespace, e.g.
			// "MemTotal: 3891200 kB" puts 3891200 in array[1], which /1024 turns into 3800 MB.
			String[] array = bufferedReader.readLine().split("\\s+");
			for( int i = 0; i < array.length; ++i )
			{
				if (array[i].startsWith("MemTotal")) 
				{
					result = Integer.parseInt(array[1]) / 1024;
					break;
				}
			}
			bufferedReader.close();
		}
		catch( Exception e )
		{
			Log.w("Get Memory", e.toString() );
		}
		// Stays 0 when the file can't be read or its first line is not MemTotal.
		return result;
	}
	
	public static String GetDeviceModel()
	{
		return Build.MODEL;
	}
	
	public static String getPersistentPath()
	{
		File file = context.getExternalFilesDir("");
		String result = "";
		if( file != null )
		{
			result = file.getAbsolutePath();
		}
		// Empty string when the app-specific external files directory is unavailable.
		return result;
	}
	
	public static void SetClipboardText( String pText )
	{
		if( clipboardManager != null )
		{
			clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", pText ) );
		}
	}
	
	public static String GetClipboardText()
	{
		String result = "";
		// Returns the first clip item's text, or "" when there is no manager, no clip, no items or
		// no text content.
		if(  clipboardManager != null && clipboardManager.hasPrimaryClip() )
		{
			ClipData clipData = clipboardManager.getPrimaryClip();
			if( clipData.getItemCount() > 0 )
			{
				CharSequence text = clipData.getItemAt( 0 ).getText();
				if( text != null )
				{
					result = text.toString();
				}
			}
		}
		return result;
	}
	
	public static int CheckNetworkStatus()
	{
		ConnectivityManager conn =  ( ConnectivityManager )context.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo[] networks = null;
		if( conn != null )
		{
			networks = conn.getAllNetworkInfo();
			if( networks != null )
			{
				// The first connected network of Wi-Fi or mobile type, in array order, decides the
				// result: 1 for Wi-Fi, 2 for mobile or MMS. Connected networks of other types are
				// skipped, and 0 means none matched.
				for( NetworkInfo net : networks )
				{
					if( net.isConnected() )
					{
						if( net.getType() == ConnectivityManager.TYPE_WIFI )
						{
							return 1;
						}
						else if( net.getType() == ConnectivityManager.TYPE_MOBILE
								|| net.getType() == ConnectivityManager.TYPE_MOBILE_MMS )
						{
							return 2;
						}
					}
				}
			}
		}
		return 0;
	}
	
	public static String _GetAppMeta( String pName )
	{
		String result = "";
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA );
			// A missing key gives ""; if the app has no metadata at all, the resulting exception
			// is caught below and "" is returned too.
			result = info.metaData.getString( pName );
			if( result == null )
			{
				result = "";
			}
			Log.w("meta-" + pName, "value:" + result );
		}
		catch( PackageManager.NameNotFoundException e )
		{
			Log.w("meta-"+pName, "empty" );
		}
		catch( Exception e )
		{
			Log.w("meta-"+pName, "error:" + e.toString() );
		}
		return result;
	}
	
	public static boolean _IsUnityTop()
	{
		ActivityManager am = ( ActivityManager )context.getApplicationContext().getSystemService( Context.ACTIVITY_SERVICE );
		// Looks only at the first running task and compares its top activity with the activity
		// cached by Init.
		List< ActivityManager.RunningTaskInfo > list = am.getRunningTasks( 1 );
		String topName = null;
		if( list != null )
		{
			topName = list.get( 0 ).topActivity.toString();
		}
		
		if( topName == null )
		{
			return false;
		}
		else
		{
			return topName.equals( activity.getComponentName().toString() );
		}
	}
}
