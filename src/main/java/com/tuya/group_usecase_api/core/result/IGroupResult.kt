package com.tuya.group_usecase_api.core.result

import com.tuya.group_usecase_api.bean.MeshGroupFailBean

/** What making or saving a group reports. */
interface IGroupResult

/** The group is saved. */
class CommonGroupResult(val groupId: Long) : IGroupResult

/** Devices done so far out of all those to add or remove. */
class ProcessGroupResult(val size: Int) : IGroupResult {
    private var done = 0
    val process: Int get() = done

    fun setProcess(process: Int) {
        done = process
    }
}

/** A mesh group is saved; the devices that did not join or leave it. */
class MeshGroupResult(val meshGroupFailList: List<MeshGroupFailBean>?, val groupId: Long) : IGroupResult

/** A gateway group is saved; the devices the gateway could not add or remove, with its error codes. */
class ZigbeeGroupResult(
    val addFailList: List<String>,
    val delFailList: List<String>,
    val errorCodes: Map<String, Int>?,
    val groupId: Long
) : IGroupResult
