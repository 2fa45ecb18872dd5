/*
 * Passes typed, comma-separated parameter strings to Statistics.statistics and checks which
 * UMGameAgent calls they become, read back from that tag's log. It also checks that
 * Helper.refreshImage inserts a real PNG into the media store and survives a missing file.
 */
package com.fenlenex.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.StartedGame;
import org.junit.Test;

public class StatisticsTest extends StartedGame {

	/**
	 * Assumes start logged exactly three calls first; if the analytics calls made at start change,
	 * the offset 3 must change with them.
	 */
	private List<String> recorded() {
		List<String> calls = log("UMGameAgent");
		return calls.subList(3, calls.size()); // after init, setDebugMode and onResume
	}

	@Test
	public void eachTypeReachesUMGameAgent() {
		start(MOBILE);
		Statistics.statistics(1, "win,k1,v1,k2,v2");
		Statistics.statistics(2, "6,60,1");
		Statistics.statistics(3, "gem,2,0.5");
		Statistics.statistics(4, "S,3");
		Statistics.statistics(5, "6,gem,10,0.6,1");
		Statistics.statistics(6, "gem,1,0.5");
		// Type 1 turns the pairs after the id into a map, and 2 gives pay(money, coin, source).
		// Type 3 gives buy, 4 with S gives startLevel, 5 gives the item form of pay and 6 gives
		// use.
		assertEquals(List.of("onEvent(win, {k1=v1, k2=v2})", "pay(6.0, 60.0, 1)", "buy(gem, 2, 0.5)", "startLevel(3)",
				"pay(6.0, gem, 10, 0.6, 1)", "use(gem, 1, 0.5)"), recorded());
	}

	@Test
	public void eventsAndLevelsRecordOnlyTheirShapes() {
		start(MOBILE);
		Statistics.statistics(1, "win");
		Statistics.statistics(1, "win,boss");
		Statistics.statistics(1, "win,k1,v1");
		Statistics.statistics(4, "F,3");
		Statistics.statistics(4, "E,3");
		Statistics.statistics(4, "X,3");
		Statistics.statistics(4, "S,3,4");
		Statistics.statistics(7, "win");
		// A bare id and an id with one label are recorded, but win,k1,v1 is not. F and E give fail
		// and finish, while X, an extra level field and type 7 record nothing.
		assertEquals(List.of("onEvent(win)", "onEvent(win, boss)", "failLevel(3)", "finishLevel(3)"), recorded());
	}

	@Test
	public void refreshImageAddsPngToGalleryAndCatchesMissingFile() throws Exception {
		AppActivity activity = start(MOBILE);
		File missing = new File(activity.getCacheDir(), "missing.png");
		Helper.refreshImage(missing.getPath());
		ContentResolver resolver = activity.getContentResolver();
		// A missing file must produce no insert and must throw nothing out of refreshImage.
		assertEquals(0, shadowOf(resolver).getInsertStatements().size());

		File shot = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(shot)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Helper.refreshImage(shot.getPath());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(resolver).getInsertStatements().get(0).getUri());
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(Intent.ACTION_MEDIA_MOUNTED, broadcasts.get(broadcasts.size() - 1).getAction());
	}
}
