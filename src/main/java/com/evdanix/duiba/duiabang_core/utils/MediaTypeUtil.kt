/*
 * Builds multipart upload parts from image files and guesses a MIME type from a file path.
 */
package com.evdanix.duiba.duiabang_core.utils

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MediaTypeUtil {


    fun getRequestBodyMapByFileList(files: List<File>): List<MultipartBody.Part> {
        // Each file becomes a form part named img_1, img_2 and so on (index plus one) with its own
        // file name. Every part is typed image/jpg whatever its extension, and an empty list gives
        // an empty result.
        val partList = ArrayList<MultipartBody.Part>(files.size)
        for (index in files.indices) {
            val mediaType = MediaType.parse("image/jpg").let {
                RequestBody.create(it, files[index])
            }
            partList.add(
                MultipartBody.Part.createFormData(
                    "img_${index + 1}",
                    files[index].name,
                    mediaType
                )
            )
        }
        return partList
    }



    //返回文件类型
    fun guessMimeType(path: String): String {
        // The JDK file-name map looks only at the extension, so "a.txt" gives text/plain, and an
        // unknown extension falls back to application/octet-stream.
        val fileNameMap = URLConnection.getFileNameMap()
        val contentType: String? = fileNameMap.getContentTypeFor(path)
        return contentType ?: "application/octet-stream"
    }
}
