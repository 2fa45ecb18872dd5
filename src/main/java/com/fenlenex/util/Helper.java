package com.fenlenex.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileNotFoundException;

public class Helper {
	private static Context m_cxt;
	public static void init(Context cxt){
		m_cxt = cxt;
	}
	
	public static void refreshImage(String path){
		try {
			final ContentResolver resolver = m_cxt.getContentResolver();
			if (resolver == null){
				Log.d("Helper","refreshImage getContentResolver failed");
				return;
			}
			// A missing file throws FileNotFoundException here, so the broadcast is skipped.
			MediaStore.Images.Media.insertImage(resolver, path, null, null);
			m_cxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+path)));
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
	}
}
