/*
 * Writes a stream to a file, deletes files, and decodes an image file downscaled and re-encoded as
 * PNG bytes. Paths are savePath + path + separator + fileName, where savePath is a static field
 * that every constructor call sets to the external storage root. While saveStream copies, the
 * instance is registered on the default EventBus. It posts DOWNLOAD progress events and stops when
 * a STOP event reaches onEventMainThread.
 */
package com.lorlavik.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lorlavik.app.event.common.DownLoadEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;

public class FileUtil {
	// 下载的存储路径
	public static String savePath;
	/**
	 * Volatile so that a change made in onEventMainThread on the main thread is seen by the copy
	 * loop.
	 */
	private volatile boolean keepSaving;


	// 储存文件
	public int saveStream(String path, String fileName,InputStream is)
	{
		// Returns 1 when the copy completes, 2 when a STOP event ends it, and -1 on an exception.
		int result=-1;
		File file=null;
		OutputStream outstream = null;
		EventBus.getDefault().register(this);
		keepSaving=true;
		try {
			// 目录不存在就创建
			this.createDir(path);
			// 得到文件
			file = this.createFile(fileName,path);
			outstream = new FileOutputStream(file);
			byte[] buffer = new byte[10240];
			int len = 0;
			int count=0;
			while ((len = is.read(buffer)) != -1) {
				// Checked once per read, so a stop takes effect at the next chunk of up to 10240
				// bytes.
				if(keepSaving){
					// 往文件所在的输出流中读
					outstream.write(buffer, 0, len);
					count+=len;
					// count is the running total of bytes written, not the size of this chunk.
					EventBus.getDefault().post(new DownLoadEvent(count, DownLoadEvent.mileageType.DOWNLOAD));
				}else{
					EventBus.getDefault().unregister(this);
					result=2;
					return result;
				}
			}

			outstream.flush();

		} catch (Exception e) {
			e.printStackTrace();
			EventBus.getDefault().unregister(this);
			return result;
		} finally {
			try {
				outstream.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		EventBus.getDefault().unregister(this);
		if(file!=null){
			result=1;
		}

		return result;

	}
	/*
	 * 在手机SD卡上创建文件
	 */
	public File createFile(String fileName, String path) throws IOException
	{
		/*
		 * 创建新文件
		 */
		File file = new File(savePath + path + File.separator + fileName);
		System.out.println("file---->"+file);
		file.createNewFile();
		return file;
	}
	public InputStream loadScaledBitmapStream(String url){
		InputStream inputStream = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, opts);
		// 计算inSampleSize
		opts.inSampleSize = calculateInSampleSize(opts, 800, 512 * 1024);
		opts.inJustDecodeBounds = false;
		// 加载方法
		Bitmap bitmap = BitmapFactory.decodeFile(url, opts);
		if (null == bitmap) {
		} else {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// PNG is lossless and ignores the quality argument.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			inputStream = new ByteArrayInputStream(bos.toByteArray());
			bitmap.recycle();
		}
		System.gc();
		return inputStream;
	}
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int maxSidelength, int maxMemory) {
		int initialSize = computeSampleSize(options, maxSidelength, maxMemory);

		int roundedSize;
		// Results up to 8 round up to a power of two (5 becomes 8); larger ones round up to a
		// multiple of 8 (13 becomes 16).
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private static int computeSampleSize(BitmapFactory.Options options,
										 int maxSidelength, int maxMemory) {

		double w = options.outWidth;
		double h = options.outHeight;
		int sideLength = maxSidelength;
		int lowerBound = (maxMemory == -1) ? 1 : (int) Math.ceil(Math.sqrt((w
				* h / maxMemory)));
		int upperBound = (sideLength == -1) ? 128 : (int) Math.min(
				Math.floor(w / sideLength), Math.floor(h / sideLength));

		// For a 4000 x 3000 image with limits 800 and 524288: lowerBound = ceil(sqrt(12000000 /
		// 524288)) = 5 and upperBound = min(5, 3) = 3, so 5 is returned and later rounded to 8.
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}
		// A value of -1 turns off either limit.
		if ((maxMemory == -1) && (sideLength == -1)) {
			return 1;
		} else if (sideLength != -1) {
			return upperBound;
		} else {
			return lowerBound;
		}
	}
	/*
	 * 创建目录
	 */
	public File createDir(String path)
	{
		File dir = new File(savePath + path + File.separator);
		System.out.println(dir.mkdirs());
		return dir;
	}
	/*
	 * 删除文件
	 */
	public void deleteFile(String fileName, String path)
	{
		File file = new File(savePath + path + File.separator + fileName);
		if (file.exists()) {
			file.delete();
		}
	}
	public FileUtil() {
		super();
		savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;

	}
	public void onEventMainThread(DownLoadEvent downloadEvent) {
		// This instance also receives the DOWNLOAD events it posts itself; only STOP acts.
		if(downloadEvent.getType()== DownLoadEvent.mileageType.STOP)
		{
			keepSaving=false;
		}
	}
}
