/*
 * Downloads a URL into path/fileName on the calling thread and reports through EventBus
 * DownLoadEvents: a START carrying the server's content length, then ERRO or SUCCESS. Any file of
 * that name is deleted first, and FileUtil.saveStream writes the body. An exception anywhere posts
 * ERRO with the length read so far, or 0.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.event.common.DownLoadEvent;
import com.lorlavik.app.event.common.DownLoadEvent.mileageType;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	
	private URL url = null;
	
	//根据URL下载文件
	public void downloadFile(String urlStr,String fileName, String path){
		InputStream inputStream = null;
		long total = 0;
		
		try {
			FileUtil fileUtil = new FileUtil();
			fileUtil.deleteFile(path, fileName);
			url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			//得到总长度的提示事件
			total = conn.getContentLength();
			// getContentLength gives -1 when the server sends no length, and the events carry that
			// value.
			DownLoadEvent mileage = new DownLoadEvent(total,mileageType.START);					
			EventBus.getDefault().post(mileage);
			    
			inputStream = conn.getInputStream();
			int result = fileUtil.saveStream(fileName,path, inputStream);
			// Only -1 reports ERRO and only 1 reports SUCCESS; any other result ends with just the
			// START event.
			if(result == -1){
				DownLoadEvent downLoadEvent = new DownLoadEvent(total,mileageType.ERRO);
				EventBus.getDefault().post(downLoadEvent);
				return;
			}else if(result ==1){
				DownLoadEvent successEvent = new DownLoadEvent(total,mileageType.SUCCESS);
				EventBus.getDefault().post(successEvent);				
			}			
		} catch (Exception e) {
			e.printStackTrace();
			DownLoadEvent downLoadEvent = new DownLoadEvent(total,mileageType.ERRO);
			EventBus.getDefault().post(downLoadEvent);
			return;
		}
		finally{
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}
}
