package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The devices of a home (by its relation id) that a device condition may watch. */
class LoadConditionDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<String>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<String> = deviceRepository.loadConditionDeviceList(parameters)
}

/** The locks of a home, for the lock member condition. */
class LoadLockDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<String>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<String> = deviceRepository.loadLockDeviceList(parameters)
}

/** The face recognition devices of a home. */
class LoadFaceDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<String>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<String> = deviceRepository.loadFaceDeviceList(parameters)
}

/** The devices and groups of a home that a scene action may command. */
class LoadActionDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, ActionDeviceGroupId>(dispatcher) {
    override suspend fun execute(parameters: Long): ActionDeviceGroupId = deviceRepository.loadActionDeviceList(parameters)
}

/** A device's data points as conditions, by device id. */
class LoadConditionDeviceDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<DeviceConditionData>>(dispatcher) {
    override suspend fun execute(parameters: String): List<DeviceConditionData> =
        deviceRepository.loadConditionDeviceDpList(parameters)
}

/** A device's functions as actions, by device id. */
class LoadActionDeviceDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<ActionDeviceDataPointList>>(dispatcher) {
    override suspend fun execute(parameters: String): List<ActionDeviceDataPointList> =
        deviceRepository.loadActionDeviceDpList(parameters)
}

/** A group's functions as actions, by group id. */
class LoadActionGroupDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<ActionDeviceDataPointList>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<ActionDeviceDataPointList> =
        deviceRepository.loadActionGroupDpList(parameters)
}
