/*
 * Static helpers for reading text from the app's assets and for reading and writing whole files by
 * path. Failures are mostly logged and turned into empty or null results. The exception is a
 * missing asset in readAssetText, which reaches the caller as an undeclared IOException via
 * sneakyThrow.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class FileUtil {
	private static FileUtil instance = new FileUtil();
	/**
	 * instance is created eagerly, so this returns the same object on every call; the static
	 * helpers do not use it.
	 */
	public static FileUtil getInstance(){
		if(instance == null){
			instance = new FileUtil();
		}
		return instance;
	}
	
	
	/**
	 * 读取assets目录下的txt文件内容
	 * @param fileName 文件名称
	 * @return 读取的该文件内容
	 */
	public static String readAssetText(Context context, String fileName) {
		InputStream ins;
		try {
			ins = context.getAssets().open(fileName);
		} catch (IOException e) {
			// 打开失败时异常原样抛给调用者
			throw sneakyThrow(e);
		}
		// Read errors after a successful open are only logged, so whatever text was read up to
		// that point is returned.
		StringBuffer sb = new StringBuffer();
		try {
			Reader readr = new InputStreamReader(ins,"UTF-8");
			// Decodes UTF-8 in 4096-char chunks, appending only the num chars actually read each
			// time.
			char[] ch = new char[1024 * 4];
			int num = 0;
			while ((num = readr.read(ch)) != -1) {
				sb.append(new String(ch, 0, num));
			}
			readr.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	

	/**
	 * 读取Assets里的txt文件行
	 * @param position 行
	 * @return 获取该行数据
	 */
	public static String readAssetLine(Context context, String fileName, int position) {
		// position is 1-based; 0, a negative value or a number past the last line returns the
		// empty string. Unlike readAssetText, this reader uses the platform default charset.
		AssetManager am = context.getAssets();
		String line = "";
		InputStreamReader ir;
		try {
			ir = new InputStreamReader(am.open(fileName));
			BufferedReader br = new BufferedReader(ir);
			String str = "";
			int pos = 0;
			while((str = br.readLine()) != null)
			{
				pos++;
				if (pos == position) {
					line = str;
					break;
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return line;
	}
	
	public static String readAssetLineStartingWith(Context context, String fileName, String startString) {
		AssetManager am = context.getAssets();
		String line = "";
		InputStreamReader ir;
		try {
			ir = new InputStreamReader(am.open(fileName));
			BufferedReader br = new BufferedReader(ir);
			String str = "";
			while((str = br.readLine()) != null)
			{
				// Only the first matching line is returned, or the empty string if none matches.
				if (str.startsWith(startString)) {
					line = str;
					break;
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return line;
	}

	/**
	 * 读取Assets里"键:值"格式的txt文件中某键的值, 没有该键时返回空串
	 */
	public static String readAssetValue(Context context, String fileName, String key) {
		String line = readAssetLineStartingWith(context, fileName, key + ":");
		// With no match the line is empty, indexOf gives -1 and substring(0) returns the empty
		// string; for the line port:8080 and the key port the result is 8080.
		return line.substring(line.indexOf(':') + 1);
	}

	
	public static void writeBytes(String filename, byte[] content) {
		Log.i("info", "--------writeFileByByte==" + filename);
		File destFile = new File(filename);
		// 判断文件是否存在
		try {
			if (!destFile.isFile()) {
				// The path must contain a '/', since the text before the last one is taken as the
				// directory to create.
				String dirPath = filename.substring(0, filename.lastIndexOf("/"));
				File f = new File(dirPath);
				f.mkdirs();
				destFile.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream output = null;
		try {
			// append is false, so any existing content is replaced.
			output = new FileOutputStream(destFile, false);
			output.write(content, 0, content.length);
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * 检查指定path是否存
	 * @return 如果存在，返回true; 否则返回false.
	 */
	public static boolean fileExists(String path) {
		File destFile = new File(path);
		return destFile.isFile();
	}
	
	/**
	 * 将一个文件转化为字节数组
	 * 
	 * @return 字节数组
	 */
	public static byte[] readFileBytes(String filePath) throws IOException {
		byte[] buffer = null;
		if (!fileExists(filePath)) {
			return null;
		} else {
			File file = new File(filePath);
			int len = (int) file.length();
			buffer = new byte[len];
			FileInputStream in = new FileInputStream(file);
			in.read(buffer, 0, len);
			in.close();
		}
		return buffer;
	}

	/**
	 * 不声明即抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so no throws clause is required, yet
		// the original checked exception is thrown unchanged; the return type lets callers write
		// throw sneakyThrow(e).
		throw (T) thrown;
	}
}
