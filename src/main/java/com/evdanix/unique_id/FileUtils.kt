/*
 * Stores and recovers a device identifier as text files of the form "id,signature", where the
 * signature is the MD5 hex of the id followed by a fixed key. Signed copies named .deviceId sit in
 * the app's files directory and in the external-storage folders from getFileDirs; detectBackup
 * lists folders lacking a valid copy and writeToDirs writes to them. A separate unsigned copy
 * lives under the external cache directory. restoreBackup reads that copy first, then the signed
 * file in filesDir, then asks IDCreator for a new ID. A SharedPreferences flag records the MSA
 * support status.
 */
package com.evdanix.unique_id

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.FileIOUtils
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import okio.buffer
import okio.sink
import okio.source

object FileUtils {

    private val SIGNKEY = "SIGN_KEY_PLACEHOLDER"
    /**
     * Computed once on first use; if externalCacheDir is null, the path begins with the text
     * "null".
     */
    private val DEVICE_DIR: String by lazy ( mode = LazyThreadSafetyMode.SYNCHRONIZED){
        ApplicationsHelper.context().externalCacheDir?.path+File.separator+"deviceId"+File.separator
    }
    private val DIRS = arrayListOf<String>("/Examplesoft/files", "/", "/Tencent", "/alipay")
    /**
     * When one of these exists and has entries, getFileDirs substitutes its immediate
     * subdirectories for it.
     */
    private val ALL_CHILDREN_DIRS = arrayListOf<String>("/", "/Tencent/MicroMsg", "/Tencent/MobileQQ", "/alipay/com.eg.android.AlipayGphone")

    val TAG = "unique_id"
    val SP_FILE_NAME = "unique_id"
    val SP_MSA_SUPPORT_KEY = "MSA_SUPPORT"
    val FILE_NAME = ".deviceId"


    /**
     * Points at the signed copy inside filesDir and never returns null despite the nullable type.
     */
    private fun getFilePath(ctx: Context): File? {
        return  File(ctx.filesDir, FILE_NAME)
    }

    /**
     * 将byte码转换为16进制的字符串
     */
    fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
        val sb = StringBuffer()
        for (b in bytes) {
            var tmpLocal = b.toInt()
            // Bytes are signed, so adding 256 maps -1 to 255, which prints as "ff"; values below
            // 16 get a leading zero, so 10 becomes "0a" and each byte always yields two
            // characters.
            if (tmpLocal < 0) tmpLocal += 256
            if (tmpLocal < 16) sb.append("0")
            sb.append(Integer.toHexString(tmpLocal))
        }
        return if (upperCase) {
            sb.toString().toUpperCase()
        } else {
            sb.toString().toLowerCase()
        }
    }

    /**
     * 验证文本内容
     */
    fun checkContent(content:String):Boolean{
        var contents = content.split(",")
        // Valid only with exactly one comma and a second part equal to the signature of the first,
        // so "abc" or "a,b,c" fails.
        return contents.size == 2 && getSign(contents[0]) == contents[1]
    }

    /**
     * 删除各文件夹下存的id文件
     */
    fun deleteAllFile(){
        getFileDirs().forEach { dir ->
            val file = File(dir, FILE_NAME)
            if (file.exists()){
                file.delete()
            }
        }
    }

    /**
     * 检测哪些文件夹缺少有效的备份
     */
    fun detectBackup(): List<File> {

        val dirs = mutableListOf<File>()
        try {
            for (dir in getFileDirs()) {

                val file = File(dir, FILE_NAME)

                // A directory occupying the file name is deleted, and its folder is counted as
                // lacking a backup.
                if (file.isDirectory) {
                    file.delete()

                } else {

                    val content = readFile(file)

                    // readFile returns "" for a missing file, so missing, empty or badly signed
                    // copies all fall through and add the folder.
                    if (content != null && content.isNotEmpty() && checkContent(content)) {
                        continue
                    }
                }

                dirs.add(dir)
            }
        } catch (e: Exception) {
            // An exception ends the scan, and the folders collected so far are still returned.
            Log.e(TAG, "检测备份异常\n${e.message}")
        }

        return dirs
    }

    /**
     * 获取文件夹列表，默认会加入沙盒的路径
     */
    fun getFileDirs(): List<File> {
        val result = mutableListOf<File>()

        val internalDir = ApplicationsHelper.context().filesDir
        result.add(internalDir)

        val baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
        for (path in DIRS) {
            result.add(File(baseDir, path))
        }

        for (path in ALL_CHILDREN_DIRS) {
            val dirs = File(baseDir, path)
            // An existing, non-empty folder contributes only its immediate subdirectories, not
            // itself; a missing or empty folder is added as is, so "/" adds every top-level
            // directory of external storage.
            if (dirs.exists() && !dirs.list().isNullOrEmpty()){
                dirs.listFiles()?.forEach {
                    if(it.isDirectory){
                        result.add(it)
                    }
                }
            }else{
                result.add(dirs)
            }
        }

        return result
    }

    /**
     * 从文件里读取id
     */
    fun getIDFromFile(): String {

        // The first validly signed copy in getFileDirs order wins, and invalid copies are skipped.
        for (dir in getFileDirs()) {
            var file = File(dir, FILE_NAME)

            var content = FileUtils.readFile(file)
            if (content != null) {
                Log.i(TAG, "${dir.absolutePath} = $content")

                if (checkContent(content)) {
                    return content.split(",")[0]
                }
            }
        }

        return ""
    }

    /**
     * 从沙盒的文件里读取id
     */
    fun getIDFromSelfFile():String?{
        return  readFromSelfFile(FILE_NAME)
    }

    /**
     * 获取文本的MD5签名，默认小写
     */
    fun getMD5(message: String, upperCase: Boolean = false): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // On any failure the stack trace is printed and an empty string is returned.
            bytesToHex(md.digest(message.toByteArray()), upperCase)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 从sp获取MSA权限状态
     */
    fun getMSASupportStatusFromSP(): Boolean {
        // Returns true until a status has been saved.
        return ApplicationsHelper.context().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean(SP_MSA_SUPPORT_KEY, true)
    }

    /**
     * 获取文本的签名
     */
    fun getSign(content: String): String {
        // Computed as the lowercase MD5 hex of the content joined to SIGNKEY, via the String.MD5
        // extension.
        return "$content$SIGNKEY".MD5()
    }

    /**
     * 获取文本带签名的文本内容，例如id作用成  id,md5(sign)
     */
    fun getSignedID(content: String): String {

        // For example "abc" becomes "abc," plus a 32-character hex signature, which checkContent
        // accepts.
        return content + "," + getSign(content)
    }

    /**
     * 读取文件
     */
    fun readFile(file: File): String? {

        // Lines are joined with no separator, and a missing file, a directory or an IOException
        // all give "", so this never returns null.
        val content = StringBuffer()
        if (!file.exists()) {
            return ""
        }

        if (file.isDirectory()) {
            return ""
        }

        try {
            file.source().buffer().use { source ->
                var line = source.readUtf8Line()
                while (line != null) {
                    content.append(line)
                    line = source.readUtf8Line()
                }
            }

            return content.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 读取沙盒的id
     */
    fun readFromSelfFile(filename: String):String?{
        // Reads the unsigned cache copy whole; a null result from the read becomes "".
        return FileIOUtils.readFile2String(DEVICE_DIR + filename) ?: ""

    }

    /**
     * 恢复备份
     */
    fun restoreBackup(): String {
        // 先读之前存的id，没有再读沙盒文件里的id，都没有则创建新的id

        var mUniqueID: String? = ""
        try {
            Log.e(TAG, "restoreBackup。。。。。。。。。")
            // 1.先读之前存的id
            mUniqueID = readFromSelfFile(FILE_NAME)
            Log.e(TAG, "readFromSelfFile:${mUniqueID}。。。。。。。。")

            // 2.如果没有，则去沙盒文件里取
            if (mUniqueID.isNullOrEmpty() || mUniqueID == "") {
                Log.e(TAG, "沙盒。。。。。。。。。")
                // Falls back to the signed filesDir copy; if its signature checks, the bare id is
                // copied to the cache file so the next restore succeeds at step 1.
                val mFile = ApplicationsHelper.context().let { getFilePath(it) }
                var mPath: String? = null

                if (mFile != null) {
                    mPath = mFile.getAbsolutePath()
                }
                Log.e(TAG, "沙盒地址:${mPath}。。。。。。。。。")

                if (mFile != null) {
                    val content = readFile(mFile)

                    // 2.1 在沙盒文件里找到id
                    if (content != null) {
                        Log.e(TAG, "沙盒路径:${mPath}....沙盒deviceid:${content}。。。。。。。。。")
                        if (checkContent(content)) {
                            Log.e(
                                TAG,
                                "有值...沙盒路径:${mPath}....沙盒deviceid:${(content.split(",")[0])}。。。。。。。。。"
                            )
                            mUniqueID = content.split(",")[0]
                            writeToSelfFile(FileUtils.FILE_NAME, mUniqueID)
                            Log.e(TAG, "writeToSelfFile mUniqueID = $mUniqueID")
                        }
                    }
                }
            }

            // 2.3 面对新用户都没有 则直接创建新的id
            if (mUniqueID.isNullOrEmpty() || mUniqueID == "") {
                Log.e(TAG, "这一步基本只有第一次的新用户会走，因为文件里没有值还 ...getUniqueID createID")
                // The new ID is returned but not persisted here.
                mUniqueID = IDCreator.INSTANCE.createID()
            }
            Log.e(TAG, "初始化最后的:mUniqueID:${mUniqueID}")


        } catch (e: Exception) {
            // Any exception keeps whatever value had been reached before it.
            Log.e(TAG, ("异常mUniqueID\n${e.message}"))
        }

        return mUniqueID ?: ""
    }

    /**
     * 将MSA权限状态保存在sp
     */
    fun saveMSASupportStatusToSP(isSupport: Boolean) {
        ApplicationsHelper.context().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(SP_MSA_SUPPORT_KEY, isSupport).apply()
    }

    /**
     * 写文件
     */
    fun writeFile(file: File, content: String) {
        try {

            // Deleting and recreating the file leaves it empty before the write, and the sink also
            // overwrites.
            if (file.exists()) {
                file.delete()
            }

            if (!file.exists()) {
                file.createNewFile()
            }

            file.sink(false/*覆盖原内容*/).buffer().use { sink ->
                sink.writeUtf8(content)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    fun writeToDirs(content: String, dirs: List<File> = getFileDirs()) {
        // Each folder is handled on its own, and failures are swallowed so the remaining folders
        // are still tried; by default every folder from getFileDirs is written.
        for (dir in dirs) {
            try {
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                writeFile(File(dir, FILE_NAME), content)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 写沙盒文件
     */
    fun writeToSelfFile(filename: String, deviceid: String?) {
        // Overwrites the cache file with the bare id and no signature.
        FileIOUtils.writeFileFromString(DEVICE_DIR + filename, deviceid, false)
    }
}
