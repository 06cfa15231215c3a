/*
 * Static file helpers cover external-storage saves, text and stream I/O, path splitting, recursive
 * deletion, JPG listing and per-class object caching. The save methods all pass through saveBytes,
 * which defaults to a dated folder under zrb_image and reports failure as an empty path. The text
 * and stream methods rethrow IOExceptions as RuntimeExceptions and close their streams through
 * IoUtils.closeQuietly. Path helpers split on the last File.separator and the last dot, and
 * createParentDirs builds on getParentPath to prepare folders before writing. serializeObject and
 * deserializeObject work as a pair through a file under AppConstants.objectCacheDir named by the
 * class's simple name.
 */
package com.dordavia.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dordavia.constants.AppConstants;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils {
  /**
   * Built once, when the class loads, from the external storage root at that moment.
   */
  public static final String SPLASH_DIR = Environment.getExternalStorageDirectory() + "/zrb_image/splash";
  
  public static final String DOT = ".";

  /**
   * Returns true when the public folder already exists as a directory or mkdirs creates it; a
   * plain file with that name makes mkdirs fail and the method returns false.
   */
  public static boolean createPublicDirectory(String folderName) {
    File dir = Environment.getExternalStoragePublicDirectory(folderName);
    if ((dir.exists()) && (dir.isDirectory())) {
      return true;
    }
    return dir.mkdirs();

  }

  public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
    // An empty dirPath makes saveBytes choose its default dated folder.
    return saveBitmapToDir(context, "", fileName, bitmap);
  }

  public static String saveBitmapToDir(Context context, String dirPath, String fileName, Bitmap bitmap) {
    return saveBytes(context, dirPath, fileName, bitmapToPngBytes(bitmap));
  }

  public static byte[] bitmapToPngBytes(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG ignores the quality value, so the image is always encoded losslessly.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    return baos.toByteArray();
  }

  public static String saveBytes(Context context, String dirPath, String fileName, byte[] fileContentBytes) {
    FileOutputStream output = null;
    String absoluteFileName = "";
    SimpleDateFormat daysdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    String todayDir = daysdf.format(new Date());
    try {
      // A null or blank dirPath falls back to zrb_image/<yyyyMMdd>/ under external storage, so
      // saves made on different days land in different folders.
      if (dirPath == null || dirPath.trim().length() == 0) {
        dirPath = Environment.getExternalStorageDirectory() + "/zrb_image/" + todayDir + "/";
      }
      File dir = new File(dirPath);
      if (!dir.exists()) {
        // The result of mkdirs is not checked; if the folder is still missing, the
        // FileOutputStream below throws and the method returns an empty string.
        dir.mkdirs();
      }
      File file = new File(dirPath, "" + fileName);
      // The path is computed before writing so that it can be returned. fileName is joined to "",
      // so a null name becomes a file called "null".
      absoluteFileName = file.getPath();
      output = new FileOutputStream(new File(dirPath, "" + fileName));
      output.write(fileContentBytes);
      // 关闭失败也视为保存失败
      output.close();
      return absoluteFileName;
    } catch (Exception e) {

      return "";
    } finally {
      // The finally block runs the close again when an exception skipped the early close; a second
      // close on a stream that is already closed does nothing.
      if (output != null)
        try {
          output.close();
        } catch (IOException e) {
        }
    }
  }

  public static void saveBitmapToFile(Bitmap bitmap, String filename) {
    
    try {
      // Only the zrb_image folder itself is created, with mkdir. The bitmap is written to filename
      // exactly as passed, so it must be a full path whose folder already exists, and any failure
      // is silently dropped.
      String filepath = Environment.getExternalStorageDirectory() + "/zrb_image/";
      File file = new File(filepath);
      if (!file.exists()) {
        file.mkdir();
      }

      file = new File(filename);
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
      bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 80, bos);
      bos.flush();
      bos.close();
    } catch (Exception e) {
    }

  }

  /**
   * Reads text from a file to a string with character reader by {@link BufferedReader}.
   * Returns null if the path is not a file.
   */
  public static StringBuilder readFileText(String fileName, String charsetName) {
    File file = new File(fileName);
    StringBuilder fileContent = new StringBuilder("");
    if (file == null || !file.isFile()) {
      return null;
    }
    String readLineString = null;
    InputStreamReader streamReader = null;
    BufferedReader reader = null;
    try {
      streamReader = new InputStreamReader(new FileInputStream(file), charsetName);
      reader = new BufferedReader(streamReader);
      while ((readLineString = reader.readLine()) != null) {
        // A separator is added only once the builder holds text, so blank leading lines are
        // dropped: the lines "", "a", "b" give "a\r\nb".
        if (!fileContent.toString().equals("")) {
          fileContent.append("\r\n"); // 已有内容时先加换行符
        }
        fileContent.append(readLineString);
      }
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      // Closing the BufferedReader also closes the InputStreamReader and the file stream beneath
      // it.
      IoUtils.closeQuietly(reader);
    }
    return fileContent;
  }

  /**
   * Writes text string to a file by {@link FileWriter}, returns false if the content is empty.
   */
  public static boolean writeText(String fileName, String content, boolean append) {
    // Empty content returns false before any file or folder is touched.
    if (StringUtils.isEmpty(content)) {
      return false;
    }

    FileWriter fileWriter = null;
    try {
      // The result of createParentDirs is ignored; a missing folder then shows up as an
      // IOException from FileWriter, which is rethrown unchecked.
      createParentDirs(fileName);
      fileWriter = new FileWriter(fileName, append);
      fileWriter.write(content);
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      IoUtils.closeQuietly(fileWriter);
    }

    return true;
  }

  /**
   * 文本写入文件(覆盖)
   */
  public static boolean overwriteText(String fileName, String content) {
    return writeText(fileName, content, false);
  }

  /**
   * InputStream直接拷到path
   */
  public static boolean copyStreamToPath(String dstPath, InputStream stream) {
    return copyStreamToPathWithMode(dstPath, stream, false);
  }

  /**
   * InputStream直接拷到path，是否追加写入
   */
  public static boolean copyStreamToPathWithMode(String dstPath, InputStream stream, boolean append) {
    return copyStreamToFileWithMode(dstPath != null ? new File(dstPath) : null, stream, append);
  }

  /**
   * InputStream直接拷到file
   */
  public static boolean copyStreamToFile(File file, InputStream stream) {
    return copyStreamToFileWithMode(file, stream, false);
  }

  /**
   * InputStream直接拷到file，是否追加写入
   */
  public static boolean copyStreamToFileWithMode(File file, InputStream stream, boolean append) {
    OutputStream output = null;
    try {
      // Parent folders are created first; the method either returns true or throws, and never
      // returns false.
      createParentDirs(file.getAbsolutePath());
      output = new FileOutputStream(file, append);
      // Copies in 1024-byte chunks until read returns -1, writing only the n bytes that each read
      // filled.
      byte[] buffer = new byte[1024];
      int n = 0;
      while (-1 != (n = stream.read(buffer))) {
        output.write(buffer, 0, n);
      }
      output.flush();
    } catch (FileNotFoundException e) {
      throw new RuntimeException("FileNotFoundException occurred. ", e);
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      IoUtils.closeQuietly(output);
      // The caller's input stream is closed here as well, so it cannot be reused after the copy.
      IoUtils.closeQuietly(stream);
    }
    return true;
  }

  /**
   * Copies the src file to dstPath.
   */
  public static boolean copyFile(String src, String dstPath) {
    InputStream srcStream = null;
    try {
      // Opening the source here lets a missing source fail before any destination folder is
      // created.
      srcStream = new FileInputStream(src);
    } catch (FileNotFoundException e) {
      throw new RuntimeException("FileNotFoundException occurred. ", e);
    }
    return copyStreamToPath(dstPath, srcStream);
  }

  /**
   * Reads text lines from a file to a string list.
   * 
   * @param fileName the file which text lines read from.
   * @param charsetName the CharSetName of the contents.
   */
  public static List<String> readLines(String fileName, String charsetName) {
    File file = new File(fileName);
    List<String> fileContent = new ArrayList<String>();
    // Unlike readFileText, this keeps every line, blank ones included.
    if (file == null || !file.isFile()) {
      return null;
    }
    String readLineString = null;
    InputStreamReader streamReader = null;
    BufferedReader reader = null;
    try {
      streamReader = new InputStreamReader(new FileInputStream(file), charsetName);
      reader = new BufferedReader(streamReader);

      while ((readLineString = reader.readLine()) != null) {
        fileContent.add(readLineString);
      }
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      IoUtils.closeQuietly(reader);
    }
    return fileContent;
  }

  /**
   * Gets file name without directory and extension.
   */
  public static String getFileNameWithoutExtension(String filePath) {
    if (StringUtils.isEmpty(filePath)) {
      return filePath;
    }

    // Both last indexes are needed because a dot inside a directory name is not an extension:
    // "/a/b.c/d" gives "d", while "/sdcard/pic.jpg" gives "pic".
    int extLastIndex = filePath.lastIndexOf(DOT);
    int filePathLastIndex = filePath.lastIndexOf(File.separator);
    if (filePathLastIndex == -1) {
      return (extLastIndex == -1 ? filePath : filePath.substring(0, extLastIndex));
    }

    if (extLastIndex == -1) {
      return filePath.substring(filePathLastIndex + 1);
    }

    return (filePathLastIndex < extLastIndex ? filePath.substring(filePathLastIndex + 1, extLastIndex) : filePath
        .substring(filePathLastIndex + 1));
  }

  /**
   * Gets file name without directory but with extension.
   */
  public static String getFileName(String filePath) {
    if (StringUtils.isEmpty(filePath)) {
      return filePath;
    }

    int filePathLastIndex = filePath.lastIndexOf(File.separator);
    if (filePathLastIndex == -1) {
      return filePath;
    } else {
      return filePath.substring(filePathLastIndex + 1);
    }
  }

  /**
   * Gets file name without file name but with directory.
   */
  public static String getParentPath(String filePath) {
    if (StringUtils.isEmpty(filePath)) {
      return filePath;
    }

    int filePathLastIndex = filePath.lastIndexOf(File.separator);
    // A path with no separator has no parent and yields ""; "/b" also yields "" because its
    // separator is at index 0.
    if (filePathLastIndex == -1) {
      return "";
    } else {
      return filePath.substring(0, filePathLastIndex);
    }
  }

  /**
   * Gets file extension without directory.
   */
  public static String getFileExtension(String filePath) {
    if (StringUtils.isEmpty(filePath)) {
      return filePath;
    }

    int extLastIndex = filePath.lastIndexOf(DOT);
    int filePathLastIndex = filePath.lastIndexOf(File.separator);
    // "a/b.tar.gz" gives "gz" and "dir.v2/file" gives "", since a dot that comes before the last
    // separator belongs to a directory.
    if (extLastIndex == -1) {
      return "";
    }
    return (filePathLastIndex < extLastIndex ? filePath.substring(extLastIndex + 1) : "");
  }

  /**
   * 如果dst的目录路径不存在，则自动创建
   */
  public static boolean createParentDirs(String dst) {
    String parentPath = FileUtils.getParentPath(dst);
    // When there is no parent part, as for "name.txt" or "/name.txt", the method returns false
    // without creating anything; otherwise it returns true if the parent is already a directory or
    // mkdirs creates it.
    if (StringUtils.isEmpty(parentPath)) {
      return false;
    }

    File parentFile = new File(parentPath);
    boolean exist = parentFile.exists() && parentFile.isDirectory();
    boolean result = exist || parentFile.mkdirs();
    return result;
  }

  /**
   * 如果父目录路径不存在，则自动创建
   */
  public static boolean ensureParentDirs(String dst) {
    return createParentDirs(dst);
  }

  /**
   * 判断是否存在此文件
   */
  public static boolean isExistingFile(String filePath) {
    boolean result = false;
    if (!StringUtils.isEmpty(filePath)) {
      File file = new File(filePath);
      if (file.exists() && file.isFile()) {
        result = true;
      }
    }
    return result;
  }

  /**
   * delete files recursively if it's a dir and files in dir.
   */
  public static boolean deleteRecursively(String fileNameWithPath) {
    // An empty or missing path counts as success. For a directory, the children are deleted first
    // without checking their results, and only the final delete of the directory itself decides
    // the return value.
    boolean result = true;
    if (!StringUtils.isEmpty(fileNameWithPath)) {
      File file = new File(fileNameWithPath);
      if (file.exists()) {
        if (file.isFile()) {
          result = file.delete();
        } else if (file.isDirectory()) {
          File files[] = file.listFiles();
          for (File f : files) {
            if (f.isFile()) {
              f.delete();
            } else if (f.isDirectory()) {
              deleteRecursively(f.getAbsolutePath());
            }
          }
          result = file.delete();
        } else {
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * 文件大小(byte)
   */
  public static long getFileSize(String filePath) {
    // -1 marks a path that is empty, missing or not a regular file, which keeps it apart from a
    // real file of zero length.
    long fileSize = -1;
    if (!StringUtils.isEmpty(filePath)) {
      File file = new File(filePath);
      if (file.exists() && file.isFile()) {
        fileSize = file.length();
      }
    }
    return fileSize;
  }
  
  public static <T> void serializeObject(T obj) throws IOException {
    // The file is named after the runtime class's simple name. A subclass instance is therefore
    // stored under its own name, and two classes with the same simple name in different packages
    // share one file.
    File person=new File(AppConstants.objectCacheDir+File.separator+obj.getClass().getSimpleName());
    if(!person.exists()){
      person.createNewFile();
    }
    ObjectOutputStream objectOutputStream=new ObjectOutputStream(new FileOutputStream(person));
    // obj and everything it refers to must be Serializable, or writeObject throws
    // NotSerializableException.
    objectOutputStream.writeObject(obj);
    objectOutputStream.close();
  }
  
  @SuppressWarnings("unchecked")
  public static <T> T deserializeObject(Class<T> objClass) throws IOException, ClassNotFoundException {
    // Reads the file that serializeObject wrote for an object of exactly this class; a missing
    // file throws FileNotFoundException, which is an IOException.
    File person=new File(AppConstants.objectCacheDir+File.separator+objClass.getSimpleName());  
    ObjectInputStream objectInputStream = new ObjectInputStream( new FileInputStream(person));  
    Object obj;
    try {
      // The cast to T is unchecked, so a type mismatch shows up only where the caller uses the
      // result.
      obj =  (T) objectInputStream.readObject();  
    } finally {
      IoUtils.closeQuietly(objectInputStream);
    }
    System.out.println("Person对象反序列化成功！");  
    return (T)obj;
  }

  /**
   * 计算JPG文件个数
   */
  public static int countJpgFiles(String filePath) {
    File f = new File(filePath);
    File[] files = f.listFiles();
    int jpgNum = 0;

    // Recurses into every subfolder and counts only names ending in lowercase ".jpg", so ".JPG"
    // and ".jpeg" files are not counted.
    for (int i = 0; i < files.length; i++) {
      String fileName = files[i].getName();
      if (files[i].isDirectory()) {
        jpgNum += countJpgFiles(files[i].toString() + "/");
      } else if (files[i].isFile() & fileName.endsWith(".jpg")) {
        jpgNum++;
      }
    }
    return jpgNum;
  }

  /**
   * 返回JPG文件全名称
   */
  public static List<String> listJpgFileNames(String filePath) {
    List<String> jpgFileNames = new ArrayList<String>();
    File f = new File(filePath);
    File[] files = f.listFiles();
    // Unlike countJpgFiles, this looks at one folder only and returns bare names, not paths.
    for (int i = 0; i < files.length; i++) {
      if (files[i].isFile() & files[i].getName().endsWith(".jpg")) {
        jpgFileNames.add(files[i].getName());
      }
    }
    return jpgFileNames;
  }

  // =======================其他=======================
  public String[] splitWhitespace(String str) {
    // Splits on runs of whitespace. Leading whitespace gives an empty first element, so " a b"
    // yields ["", "a", "b"], while trailing empty elements are dropped.
    return str.split("\\s+");
  }

  public static Bitmap decodeBitmapFile(String file) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(file);
      // decodeStream returns null for data it cannot decode, so null covers both a missing file
      // and an unreadable image.
      return BitmapFactory.decodeStream(fis);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    } finally {
      IoUtils.closeQuietly(fis);
    }

  }

  /**
   * Behaves the same as saveBitmapToDir; this overload of saveBitmap takes an explicit folder.
   */
  public static String saveBitmap(Context context, String dirPath, String fileName, Bitmap bitmap) {
    return saveBitmapToDir(context, dirPath, fileName, bitmap);
  }

  // Names used by the older photo screens.
  public static String save(Context context, String dirPath, String fileName, byte[] fileContentBytes) {
    return saveBytes(context, dirPath, fileName, fileContentBytes);
  }

  public static String saveFile(Context context, String dirPath, String fileName, byte[] fileContentBytes) {
    return saveBytes(context, dirPath, fileName, fileContentBytes);
  }

  public static StringBuilder readFile(String fileName, String charsetName) {
    return readFileText(fileName, charsetName);
  }

  public static boolean writeFile(String fileName, String content, boolean append) {
    return writeText(fileName, content, append);
  }

  public static boolean deleteFile(String fileNameWithPath) {
    return deleteRecursively(fileNameWithPath);
  }

  // Names of the files directly in the directory; empty when it has none.
  public static List<String> listFileNames(String dirPath) {
    List<String> names = new ArrayList<String>();
    File[] files = new File(dirPath).listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.isFile()) {
          names.add(file.getName());
        }
      }
    }
    return names;
  }

  // Deletes everything in the directory and keeps the directory.
  public static void cleanDir(String dirPath) {
    // Nested folders are removed whole through deleteRecursively; a missing directory, or one that
    // cannot be listed, is left as it is.
    File[] files = new File(dirPath).listFiles();
    if (files != null) {
      for (File file : files) {
        deleteRecursively(file.getAbsolutePath());
      }
    }
  }

}
