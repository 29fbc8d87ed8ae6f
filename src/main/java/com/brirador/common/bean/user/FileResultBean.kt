/*
 * Carries an upload result; url() joins FilePath with the upload flag, business flag, a random
 * .png name and file ID as query parameters.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel
import java.util.UUID

data class FileResultBean(val ActivityOnTime : Boolean,
                          val BusinessFlag : Int,
                          val FileID : Long,
                          val FilePath : String,
                          val UploadFile : Int,
                          val needLimit : Boolean,
                          val useReportConfig: Boolean,
                          val PublishUrl:String,
                          var VersionNumber:String) : BaseCustomViewModel(){
    fun url(): String {
        // Each call gets a fresh random .png file name
        val fileName = UUID.randomUUID().toString()
        // For FilePath x, UploadFile 1, BusinessFlag 2, FileID 3 this gives
        // x?UploadFile=1&BusinessFlag=2&FileName=<uuid>.png&FileID=3.
        return "$FilePath?UploadFile=$UploadFile&BusinessFlag=$BusinessFlag&FileName=$fileName.png&FileID=$FileID"
    }
}
