/*
 * Keeps one process-wide map from face codes to <img> tags, filled lazily from the face database,
 * and uses it to turn codes in text into image tags. replaceFaceCodes and getFaceMap load the map
 * on first use. containsFace only reads what is already loaded, so it returns false before any
 * load; ImageTagHandler calls it to leave face images out of its image list.
 */
package com.lorlavik.app.util;

import android.content.Context;

import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.lorlavik.app.db.FaceDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceImageManager {
	/**
	 * volatile so that the double-checked creation in getInstance hands other threads a fully
	 * built object.
	 */
	private static volatile FaceImageManager instance;
	private Map<String, String> faceMap;
	
	private FaceImageManager()
	{
				
	}
	
	public static FaceImageManager getInstance() {
		if(instance == null) {
			synchronized(FaceImageManager.class) {
				if(instance == null) {
					instance = new FaceImageManager();
				}
			}
		}
		return instance;
	}
	
	public String replaceFaceCodes(String s, Context cxt)
	{
		// An empty map counts as not loaded, so with an empty face table every call queries the
		// database again.
		if(faceMap == null || faceMap.size() == 0) {
			getFaceMap(cxt);
		}
		Iterator<Map.Entry<String, String>> iter = faceMap.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String replacement = entry.getValue();
			String target = entry.getKey();
			if(replacement != null && target != null) {
				// String.replace is literal, not a regex, and swaps every occurrence; a null code,
				// which the map accepts as a key, is skipped.
				s = s.replace(target, replacement);
			}
		}
		return s;
	}
	
	public Map<String, String> getFaceMap(Context cxt)
	{
		if(faceMap == null || faceMap.size() == 0) {
			synchronized(FaceImageManager.class) {
				if(faceMap == null || faceMap.size() == 0) {
					FaceDbHelper dbHelper = new FaceDbHelper(cxt);
					setFaceMap(dbHelper.getAllFaces());
				}
			}
		}
		return faceMap;
	}
	
	public void setFaceMap(List<UserFaceModel> faceList)
	{
		// The map is replaced before the null check, so a null list leaves an empty map that the
		// next getFaceMap call treats as unloaded.
		faceMap = new LinkedHashMap<String, String>();
		if(faceList == null) { return; }

		// Kept longest code first, so replaceFaceCodes cannot break a code up with one it contains.
		List<UserFaceModel> byLength = new ArrayList<UserFaceModel>(faceList);
		Collections.sort(byLength, new Comparator<UserFaceModel>() {
			@Override
			public int compare(UserFaceModel a, UserFaceModel b) {
				return String.valueOf(b.getCode()).length() - String.valueOf(a.getCode()).length();
			}
		});
		for(UserFaceModel faceModel : byLength) {
			faceMap.put(faceModel.getCode(), "<img src=\"" + faceModel.getUrl() + "\">");
		}
	}
	
	public boolean containsFace(String url) {
		String target = "<img src=\"" + url + "\">";
		
		if(faceMap != null && faceMap.size() != 0)
			return faceMap.containsValue(target);

		else
			return false;
	}
	
}
