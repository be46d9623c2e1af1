/*
 * Produces a device identifier. createID asks MSAGetter for an OAID. When that is empty, it falls
 * back to a hash of a random UUID and System.nanoTime(). It writes the result to a file through
 * FileUtils and returns it. One shared instance is reached through INSTANCE, and the private
 * helpers read a file or Reader into one string.
 */
package com.evdanix.unique_id

import com.blankj.utilcode.util.DeviceUtils
import com.tencent.mars.xlog.Log
import java.io.FileReader
import java.io.Reader
import java.util.UUID

class IDCreator private constructor(){
    val TAG = "unique_id"

    private val DEFAULT_SSAID = "ffffffffffffffff"
    private val DEFAULT_MAC = "020000000000"

    /**
     * 第一优先级：使用 OAID（华为设备不获取）
     * 第二优先级：使用 自造的 id
     */

    companion object{
        /**
         * Built on first access under a lock, so all callers share one instance.
         */
        val INSTANCE : IDCreator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // 用点时才开启内存空间
            IDCreator()

        }
    }

    /**
     * 生成自制 id
     *
     */
    private fun createCombinedID() : String {
        return (getUUID() +System.nanoTime()).MD5()
    }

    private fun getOAID(): String {
        // The "huawei" manufacturer gets an empty OAID without MSAGetter being created. Otherwise
        // OAID is read right after construction, so it is set only if OnSupport already ran by
        // then.
        val oaiDgetter = when(DeviceUtils.getManufacturer()?.toLowerCase()){
            "huawei"-> ""
            else ->{
                MSAGetter().OAID
            }
        }
        return oaiDgetter
    }

    private fun getUUID(): String {
        //创建一个UUID对象，搞Android的折腾这是必备神器
        val uuidObj: UUID = UUID.randomUUID()
        //去除'-'，避免出现特殊符号
        return uuidObj.toString().replace("-", "")
    }

    fun createID() : String {
        var oaid : String = ""
        try{
            oaid = getOAID()
            if(oaid.length > 0){ Log.e(TAG, "OAID创建成功") }
        }catch ( io : NullPointerException){
            Log.e(TAG, "发生内部错误$io")
        }
        // Also reached after a caught NullPointerException, which leaves oaid empty; other
        // exceptions propagate.
        if (oaid.length == 0){
            Log.e(TAG, "使用 自造id")
            oaid = createCombinedID()
        }
        // 将 id 写入本地文件
        FileUtils.writeToSelfFile(FileUtils.FILE_NAME, oaid)
        Log.e(TAG, "创建出来后，本地化...id=${oaid}")
        return oaid
    }

    @Throws(Exception::class)
    private fun loadFileAsString(fileName: String): String {
        val reader = FileReader(fileName)
        val text: String = loadReaderAsString(reader)
        reader.close()
        return text
    }

    @Throws(Exception::class)
    private fun loadReaderAsString(reader: Reader): String {
        val builder = StringBuilder()
        val buffer = CharArray(4096)
        var readLength = reader.read(buffer)
        // read returns -1 at end of input, so the loop appends each chunk of up to 4096 chars in
        // order.
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength)
            readLength = reader.read(buffer)
        }
        return builder.toString()
    }
}
