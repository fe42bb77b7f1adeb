/*
 * Builds one picker page: it loads all faces from FaceDbHelper, copies this page's slice into a
 * FaceAdapter and shows it in a GridView. Taps go through onCellClick, which posts on the default
 * EventBus. Subscribers to InputFaceEvent receive them, with inputType saying which input they are
 * for.
 */
package com.lorlavik.app.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.lorlavik.app.db.FaceDbHelper;
import com.lorlavik.app.event.common.InputFaceEvent;
import com.lorlavik.app.event.common.InputFaceEvent.InputType;
import com.lorlavik.app.ui.adapter.FaceAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One page of the face picker: a 7-column grid of the page's faces with the delete cell last. A
 * face cell posts InputFaceEvent(url, type, code); the delete cell posts "DELETEFACE".
 */
public class FacePageView {

	static final int COLUMNS = 7;
	/**
	 * The index just after 27 faces: the 28th cell, which is the last column of the fourth row at
	 * 7 per row.
	 */
	private static final int DELETE_POSITION = 27;

	private final Context context;
	private final InputType inputType;
	private final GridView gridView;
	private final FaceAdapter adapter;

	public FacePageView(Context context, int page, int itemsPerPage, InputType inputType) {
		this.context = context;
		this.inputType = inputType;
		List<UserFaceModel> all = new FaceDbHelper(context).getAllFaces();
		List<UserFaceModel> faces = new ArrayList<UserFaceModel>();
		// Page 2 at 27 per page covers indices 54 to 80, stopping early at the list's end; a null
		// list gives an empty page.
		int from = page * itemsPerPage;
		for (int i = from; all != null && i < all.size() && i < from + itemsPerPage; i++) {
			faces.add(all.get(i));
		}
		adapter = new FaceAdapter(context);
		adapter.setFaces(faces);
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onCellClick(position);
			}
		});
	}

	private void onCellClick(int position) {
		UserFaceModel face = adapter.getFace(position);
		// A face wins; only a cell with no face at index 27 posts the delete event, so other empty
		// cells do nothing.
		if (face != null) {
			EventBus.getDefault().post(new InputFaceEvent(face.getUrl(), inputType, face.getCode()));
		} else if (position == DELETE_POSITION) {
			EventBus.getDefault().post(new InputFaceEvent("DELETEFACE", inputType));
		}
	}

	public View getView() {
		return gridView;
	}
}
