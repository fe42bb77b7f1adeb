package com.lorlavik.app.util;

import android.content.Context;

import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.lorlavik.app.db.FaceDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Single shared holder of the map from face code to <img> tag, loaded lazily from the face
 * database.
 */
public class FaceImageManager {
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
		// An empty map counts as not loaded, so each call reads the database again while it holds
		// no faces.
		if(faceMap == null || faceMap.size() == 0) {
			getFaceMap(cxt);
		}
		// Longer codes first, so a code that is contained in another code cannot break it up.
		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(faceMap.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
			@Override
			public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
				return String.valueOf(b.getKey()).length() - String.valueOf(a.getKey()).length();
			}
		});
		Iterator<Map.Entry<String, String>> iter = entries.iterator();
		while(iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String replacement = entry.getValue();
			String target = entry.getKey();
			if(replacement != null && target != null) {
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
	
	/**
	 * Always replaces the map; a null list leaves it empty, and a duplicate code keeps the last
	 * URL.
	 */
	public void setFaceMap(List<UserFaceModel> faceList)
	{
		faceMap = new HashMap<String, String>();
		if(faceList == null) { return; }

		for(UserFaceModel faceModel : faceList) {
			faceMap.put(faceModel.getCode(), "<img src=\"" + faceModel.getUrl() + "\">");
		}
	}
	
	/**
	 * Returns false until the map has been loaded.
	 */
	public boolean containsFace(String url) {
		String target = "<img src=\"" + url + "\">";
		
		if(faceMap != null && faceMap.size() != 0)
			return faceMap.containsValue(target);

		else
			return false;
	}
	
}
