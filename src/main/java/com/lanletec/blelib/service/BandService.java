/*
 * Drives one Bluetooth LE wearable through a bound BluetoothLeService: it scans, connects, checks
 * a PIN, and then sends commands and handles replies. Almost every multi-step exchange runs as a
 * chain. A characteristic write or notification-enable succeeds, mGattUpdateReceiver gets the
 * success broadcast for that characteristic UUID, and the receiver sends the next step. Many
 * fields tie each reply to the request that caused it, such as the command tag isSportGetData, the
 * byte buffers and the progress counters. Synced data is rebuilt chunk by chunk in syncData and
 * checked by CRC. It is then written to files under the cache directory or parsed into
 * BodyInfoBean lists, and analysisFile/reAnalysisFiles later split those files per record. Callers
 * must run initWithVendorKey first and connectICTBand next, and most other calls also need a
 * successful sendWithPwdToBand.
 */
package com.lanletec.blelib.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanletec.blelib.ble.BleConst;
import com.lanletec.blelib.ble.BluetoothLeService;
import com.lanletec.blelib.ble.ByteUtil;
import com.lanletec.blelib.model.BodyInfoBean;
import com.lanletec.blelib.model.FiremareModBean;
import com.lanletec.blelib.model.ICTDeviceDetailsBean;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.model.ICTExceptionBean;
import com.lanletec.blelib.model.MonitorBean;
import com.lanletec.blelib.model.MultFiremareVersionInfo;
import com.lanletec.blelib.model.SportBean;
import com.lanletec.blelib.model.ThresholdBean;
import com.lanletec.blelib.model.UserInfoBean;
import com.lanletec.blelib.util.AbFileUtil;
import com.lanletec.blelib.util.AppConfig;
import com.lanletec.blelib.util.BitUtils;
import com.lanletec.blelib.util.CodecUtil;
import com.lanletec.blelib.util.DateUtil;
import com.lanletec.blelib.util.MultFiremareModComparator;
import com.lanletec.blelib.util.StringUtil;
import com.lanletec.blelib.util.UpdateFileUtil;
import com.lanletec.blelib.util.http.AbHttpUtil;
import com.lanletec.blelib.util.http.AbRequestParams;
import com.lanletec.blelib.util.http.AbStringHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.entity.StringEntity;

public class BandService implements IBandService {

	private static String sdkVersion = "1.1";

	/**
	 * When true, the receiver logs every payload and appends each sync notification to a log file
	 * in the cache directory. That file is closed again each time a sync chunk completes.
	 */
	private static boolean DebugModel = false;

	/**
	 * 是否开启调试模式
	 */
	public void setDEBUG(boolean debug) {
		DebugModel = debug;
	}
	/**
	 * Created eagerly and returned by getInstance. Every caller therefore shares the same
	 * connection, listeners and sync state held in the instance fields below.
	 */
	private static final BandService mBandService = new BandService();

	private BandService() {
	}

	public static BandService getInstance() {
		return mBandService;
	}

	/**
	 * Device-type codes stored on each ICTDeviceScanBean that the scan callback reports.
	 */
	public interface ICTDeviceType {
		/** 智能手环 */
		int ICT_BAND = 0;
		/** 智能血压计 */
		int ICT_BP = 1;
		/** 智能指套 */
		int ICT_RING = 2;
	}

	private Context mContext;
	private Intent gattServiceIntent;

	/**
	 * The first two bytes of a type 0x03 advertising field must equal these. If they differ, the
	 * device is not reported to the scan listener.
	 */
	private static final byte[] scanUUID1 = new byte[] { 0x11, 0x23 };

	private BluetoothLeService mBluetoothLeService;

	private String bluetoothMacAddress;
	private ICTDeviceDetailsBean mConnectedICTDevice;

	private IBandService.DiscoveryICTBandListener mLeScanListener;

	private IBandService.ICTBandChangeNameListener mICTBandChangeNameListener;
	private IBandService.ICTBandClearDataRetStateListener mICTBandClearDataRetStateListener;
	private IBandService.ICTBandCouldUpdateFirmwareListener mICTBandCouldUpdateFirmwareListener;
	private IBandService.ICTBandDetailsInfoListener mICTBandDetailsInfoListener;
	private IBandService.ICTBandElecStateListener mICTBandElecStateListener;
	private IBandService.ICTBandListener mICTBandListener;
	private IBandService.ICTBandMeasureExceptionListener mICTBandMeasureExceptionListener;
	private IBandService.ICTBandMeasureListener mICTBandMeasureListener;
	private IBandService.ICTBandReadUserIdInfoListener mICTBandReadUserIdInfoListener;
	private IBandService.ICTBandSendUserIdStateListener mICTBandSendUserIdStateListener;
	private IBandService.ICTBandSportListener mICTBandSportListener;
	private IBandService.ICTBandSyncDataListener mICTBandSyncDataListener;
	private IBandService.ICTBandsendMonitorStateListener mICTBandsendMonitorStateListener;
	private IBandService.ICTBandsendThresholdStateListener mICTBandsendThresholdStateListener;
	private IBandService.ICTBandsendUserInfoStateListener mICTBandsendUserInfoStateListener;
	private IBandService.PasswordAuthenticationListener mPasswordAuthenticationListener;
	private IBandService.ConnectedICTBandStateListener mConnectedICTBandStateListener;

	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			try {
				// Advertising data is a series of [length][type][payload] structures, where length
				// counts the type byte plus the payload. The first structure's name payload
				// therefore spans bytes 2..codeLength. For example, 05 09 'B' 'a' 'n' 'd' gives
				// codeLength 5 and the name "Band".
				int len = scanRecord.length;
				// 第一个字节为首段长度，名称从第三个字节开始
				int codeLength = scanRecord[0] & 0xff;

				String deviceName = device.getName();
				ICTDeviceScanBean mICTDeviceScanBean = new ICTDeviceScanBean();
				mICTDeviceScanBean.setDeviceName(deviceName);
				mICTDeviceScanBean.setmICTDeviceType(ICTDeviceType.ICT_BAND);
				if (TextUtils.isEmpty(deviceName)) {
					deviceName = new String(ByteUtil.cutByte(scanRecord, 2, codeLength + 1), "UTF-8");
					mICTDeviceScanBean.setDeviceName(deviceName);
				}
				if("".equalsIgnoreCase(deviceName)){
					mICTDeviceScanBean.setmICTDeviceType(ICTDeviceType.ICT_BP);
				}
				String serialNumber = "";
				int mulLth;
				// 依次解析广播数据段：长度、类型、内容
				for (int i = codeLength + 1; i < len; i += mulLth) {
					// i starts on the next structure's length byte and is moved to its type byte.
					// The loop step i += mulLth then lands on the following length byte. For
					// example, a length of 3 at index 6 means type at 7, payload at 8..9 and the
					// next structure at 10.
					mulLth = scanRecord[i] & 0xff;
					i++;
					int type = scanRecord[i] & 0xff;
					// Type 0x03 is the 16-bit service UUID list. A mismatch in either of its first
					// two bytes returns early, so the device is silently skipped.
					if (type == 0x03) {
						byte[] clearData = ByteUtil.cutByte(scanRecord,
								i + 1, i + mulLth);
						for (int j = 0; j < scanUUID1.length; j++) {
							if (clearData[j] != scanUUID1[j]) {
								Log.w(getClass().getSimpleName(), deviceName
										+ "");
								return;
							}
						}
					} else if (type == 0xff) {
						byte[] bluetoothMacAddressSirialNumber = ByteUtil.cutByte(
								scanRecord, i + 1, i + mulLth);
						String serial = ByteUtil
								.bytesToHexString(bluetoothMacAddressSirialNumber);
						serialNumber = Long.valueOf(serial, 16).toString();
						// A zero serial number means the device is not reported.
						if ("0".equals(serialNumber) || TextUtils.isEmpty(serialNumber)) {
							Log.e("TAG", "serialNumber=0");
							return;
						}
					} else if (type == 0x00) {
						break;
					}
				}
				Log.e(TAG, deviceName + ":" + serialNumber);
				mICTDeviceScanBean.setSerialNumber(serialNumber);
				mICTDeviceScanBean.setMacAddress(device.getAddress());
				mICTDeviceScanBean.setDeviceRSSI(rssi);
				if (null != mLeScanListener) {
					mLeScanListener.discoveryICTBand(mICTDeviceScanBean);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * Set true only while the two-second scan that connectICTBand runs before connecting is
	 * active.
	 */
	private boolean isConnectScan = false;

	/**
	 * Once bound, the service is initialized and the outcome goes to mICTBandListener as 0 or -1.
	 * The service is rebound after a disconnect and during auto-connect, so this callback can run
	 * many times per session.
	 */
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			if (!mBluetoothLeService.initialize()) {
				Log.e(TAG, "Unable to initialize Bluetooth");
				if (null != mICTBandListener) {
					mICTBandListener.validateResult(-1);
				}
			} else {
				if (null != mICTBandListener) {
					mICTBandListener.validateResult(0);
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// Drops the link before clearing the reference, so a later bind starts from a fresh
			// service.
			mBluetoothLeService.disconnect();
			Log.d(TAG, "onServiceDisconnected");
			mBluetoothLeService = null;
		}
	};

	/**
	 * Built in innerInit on the main looper. Message 0 hands the collected measurements to the
	 * measure listener.
	 */
	Handler mHandler = null;
	/**
	 * Set true once a chunk's header frame passes validation, so the next notifications are
	 * treated as continuation bytes. clearNotifyData resets it to false after each chunk.
	 */
	private boolean isStartSyncData = false;
	private boolean isDataSyncing = false;
	/**
	 * Select how a completed chunk is handled. Start flag 1 means a CRC-checked raw file, flag 2
	 * means a CRC-checked chunk of 8-byte frames, and any other flag means text records parsed
	 * directly.
	 */
	private boolean isHanZhengSyncData = false;
	private boolean isHanZhengSyncDataNew = false;
	/**
	 * Holds the payload of the chunk now being received. clearNotifyData allocates it with 256
	 * bytes, and the header check keeps chunk lengths at 230 or below so a chunk fits.
	 * clearNotifyData must therefore run before the first sync notification, which beginSyncData
	 * ensures.
	 */
	private ByteBuffer syncData;

	/**
	 * The two halves of a flag-2 chunk after it is split into 8-byte frames. zdySyncData frames
	 * become records right away, and hxlSyncData frames are appended to the sync file.
	 */
	private ByteBuffer zdySyncData;
	private ByteBuffer hxlSyncData;

	private String hzFilePath = "";
	private FileOutputStream hzfile;
	/**
	 * The 7-byte timestamp from the last flag-1 or flag-2 header. Its first four bytes are the
	 * base that 3-byte frame offsets are added to.
	 */
	private byte[] hzTime = { 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * crtDataLen is the chunk length from the header and remainDataLen the byte count the device
	 * still has to send. The chunk is complete when crtStageLen, the bytes received so far in it,
	 * reaches crtDataLen.
	 */
	private volatile int crtDataLen = 0;
	private volatile int remainDataLen = 0;

	/**
	 * Progress counters for the whole sync. They survive clearNotifyData and are zeroed only when
	 * the sync ends or fails.
	 */
	private volatile int hanZhengTotalLen = 0;
	private volatile int hanZhengCrtLen = 0;
	private volatile int crtStageLen = 0;
	private volatile int crtTotalLen = 0;
	/**
	 * Set by clearNotifyData to the current time minus three years. A flag-1 header stamped at or
	 * before this, or after now, is rejected.
	 */
	private long threeYearsTimeL = 0;
	/**
	 * Tag of the last command sent to the warning characteristic. The write-success branch uses it
	 * to decide the next step: 2 leads to command 0x04, 4 ends the connection handshake, and 1 and
	 * 10 acknowledge the user info and user id writes. Values 9 and 11 get their answers through
	 * notifications instead.
	 */
	private int isSportGetData = 0;

	/**
	 * Every GATT event from BluetoothLeService arrives here as a broadcast and is dispatched first
	 * by action, then by characteristic UUID. Exceptions are caught at each level, so one bad
	 * payload cannot stop later broadcasts from being handled.
	 */
	private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			try {
				final String action = intent.getAction();
				final byte[] data = intent.getByteArrayExtra("com.icaretech.bandbluetooth.le.EXTRA_DATA");
				final String uuid = intent.getStringExtra("com.icaretech.bandbluetooth.le.EXTRA_UUID");
				if (DebugModel) {
					if (null != data) {
						Log.d(TAG, "Data->" + data.toString() + "  convert->" + ByteUtil.bytesToString(data, 0, data.length));
					} else {
						Log.d(TAG, "Data->null  convert->null");
					}
				}
				// After a firmware upload, isAutoConnect is true. The service is then unbound and
				// bound again instead of reporting the disconnect, and the handshake and PIN check
				// run again without the caller.
				if ("com.icaretech.bandbluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
					isBleConnected = false;
					if (isAutoConnect) {
						mContext.unbindService(mServiceConnection);
						mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
						return;
					}
					if (null != mConnectedICTBandStateListener) {
						mConnectedICTBandStateListener.connectedState(-1);
					}
				} else if ("com.icaretech.bandbluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
					// Marks the link as usable and starts the post-connect chain by enabling
					// notifications on the battery characteristic.
					isBleConnected = true;
					setCharacteristicNotificatioinByUuid(BleConst.DEVICE_INFO_SERVICE_UUID, BleConst.DEVICE_INFO_ELECTRONIC_QUANTITY_UUID);
				} else if ("com.icaretech.bandbluetooth.le.ACTION_DATA_WRT_SUCC".equals(action)) {
					// Success on the authentication result characteristic: in auto-connect mode
					// the stored PIN is sent again at once. Otherwise setBleAlarm(2) enables
					// notifications on the warning characteristic.
					if (BleConst.AUTHENTICATION_RESULT_UUID.toString().equals(uuid)) {
						if(isAutoConnect){
							sendWithPwdToBand(mConnectedICTDevice.getPwd(),null);
						}else{
							setBleAlarm(2);
						}
					} else if (BleConst.DEVICE_INFO_NAME_CHA_UUID.toString().equals(uuid)) {
						// The new name is taken from the broadcast payload, which is the value
						// just written. It is stored only when a change-name listener is
						// registered.
						if (mICTBandChangeNameListener != null) {
							mConnectedICTDevice.setDeviceName(new String(data, "UTF-8"));
							mICTBandChangeNameListener.changeBandName(0);
						}
					}else if(BleConst.DEVICE_INFO_ELECTRONIC_QUANTITY_UUID.toString()
							.equals(uuid)){

						   // The battery step succeeded, so the chain continues by enabling
						   // authentication result notifications and sending command 0x04 to the
						   // warning characteristic.
						   setCharacteristicNotificatioinByUuid(BleConst.AUTHENTICATION_SERVICE_UUID, BleConst.AUTHENTICATION_RESULT_UUID);

					      setBleAlarm(4);
						}
					// This is a separate if chain, not part of the one above, so these UUIDs are
					// tested on every write success. A successful time write moves the firmware
					// upgrade on to its next module, if there is one.
					if (BleConst.DEVICE_INFO_CURRENT_TIME_UUID.toString().equals(uuid)) {
						checkUpdateState();
					} else if (BleConst.SETTINGS_THRESHOLD_LIMIT_CHA_UUID.toString().equals(uuid)) {
						// Threshold items are sent one per write, and each success sends the next
						// one. Monitor data works the same way with 20-byte slices.
						writeThresholdByteData();
					} else if (BleConst.MONITOR_TEMPLATE_SET_CHA_UUID.toString().equals(uuid)) {
						writeMonitorByteData();
					} else if (BleConst.WARNING_CHA_UUID.toString().equals(uuid)) {
						// More than one of these tests can match in turn, because setBleAlarm(4)
						// changes isSportGetData to 4 before the next success arrives.
						if (2 == isSportGetData) {
							setBleAlarm(4);
						}
						if (4 == isSportGetData && null != mConnectedICTBandStateListener) {
							mConnectedICTBandStateListener.connectedState(0);
						}
						if (1 == isSportGetData && null != mICTBandsendUserInfoStateListener) {
							mICTBandsendUserInfoStateListener.sendUserInfoState(0);
						}
						if (10 == isSportGetData && null != mICTBandSendUserIdStateListener) {
							mICTBandSendUserIdStateListener.sendUserIdState(0);
						}
					} else if (BleConst.DATA_SYNC_DATA_CHA_UUID.toString().equals(uuid)) {
						// isSyncBegin ensures the start byte 1 is written to the switch
						// characteristic only once per request. That write tells the device to
						// begin sending sync data.
						if (isSyncBegin) {
							isSyncBegin = false;
							writeCharacteristic(BleConst.DATA_SYNC_SERVICE_UUID, BleConst.DATA_SYNC_SWITCH_CHA_UUID, new byte[] { 1 });
						}
					} else if (BleConst.FIRMWARE_UPDATE_CHA_UUID.toString().equals(uuid)) {
						// Runs upgradeFirmare once per module file. upgradeStart clears
						// isUpgradeStart for each new file.
						if (!isUpgradeStart) {
							isUpgradeStart = true;
							upgradeFirmare();
						}
					} else if (BleConst.CHECKUP_PARAM_CHA_UUID.toString().equals(uuid)) {
						// The measurement parameter write succeeded, so notifications on the
						// result characteristic are now enabled. stopMeasuring clears
						// isBeginMeasuring first, so its reset write does not enable them again.
						if (isBeginMeasuring) {
							isBeginMeasuring = false;
							setCharacteristicNotificatioinByUuid(BleConst.CHECKUP_SERVICE_UUID, BleConst.CHECKUP_DATA_UPDATE_CHA_UUID);
						}
					}
				} else if ("com.icaretech.bandbluetooth.le.ACTION_DATA_WRT_FAIL".equals(action)) {
					Log.e(TAG, "" + uuid);
				} else if ("com.icaretech.bandbluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
					// isAutoConnect is cleared before the listener checks below, so a registered
					// listener is always called here. A status of 1 marks the PIN as accepted, and
					// the time is then synced, which also continues any firmware upgrade in
					// progress.
					if (BleConst.AUTHENTICATION_RESULT_UUID.toString().equals(uuid) && null != data) {
						isBlePwdConnected = false;
						isAutoConnect = false;
						int dataStatus =  Integer.valueOf(ByteUtil.bytesToIntStr(data));
						if (1 == dataStatus) {
							isBlePwdConnected = true;
							mConnectedICTDevice.setOperateState("");
							if (mPasswordAuthenticationListener != null && !isAutoConnect) {
								mPasswordAuthenticationListener.passwordAuthenticationState(0);
							}
							syncTimeWithICTBand();
						} else {
							if (mPasswordAuthenticationListener != null && !isAutoConnect) {
								mPasswordAuthenticationListener.passwordAuthenticationState(-1);
							}
						}
					} else {
						Log.e(TAG, "data:" + data.length + "|dataContent:" + ByteUtil.bytesToHexString(data));
				
					}
					// The reply is a '|'-separated text read with fields 0, 1, 2, 4 and 5. If it
					// has too few fields, the catch keeps the first three and fills in fixed
					// manufacturer and protocol values. An empty reply produces two listener
					// calls: first with null, then with the device bean.
					if (BleConst.DEVICE_BASISINFO_CHA_UUID.toString().equals(uuid)) {
						String datastr = new String(data, "UTF-8");
						try {
							Log.e("TAG","datastr:"+datastr);
								if(!TextUtils.isEmpty(datastr)) {
									String[] InfoList = datastr.split("\\|");
									mConnectedICTDevice.setCapability(InfoList[0]);
									mConnectedICTDevice.sethWVersion(InfoList[1]);
									mConnectedICTDevice.setFirmwareMAVersion(StringUtil.getSpecString(InfoList[2]));
									mConnectedICTDevice.setManufacture(InfoList[4]);
									mConnectedICTDevice.setProtocolVersion(InfoList[5]);
							}else{
									if (mICTBandDetailsInfoListener !=null && !isAutoConnect){
										mICTBandDetailsInfoListener.receiveICTBandInfo(null);
									}
								}
						}catch (Exception e){
							try {
								String[] InfoList = datastr.split("\\|");
								mConnectedICTDevice.setCapability(InfoList[0]);
								mConnectedICTDevice.sethWVersion(InfoList[1]);
								mConnectedICTDevice.setFirmwareMAVersion(StringUtil.getSpecString(InfoList[2]));
								mConnectedICTDevice.setManufacture("ExampleVendor");
								mConnectedICTDevice.setProtocolVersion("1.0");
							}catch (Exception e1){
								e1.printStackTrace();
							}
							e.printStackTrace();
						}

						// Allows the next battery notification that carries extra bytes to parse
						// the module versions again.
						isElcReceved = false;
						if (null != mICTBandDetailsInfoListener) {
							mICTBandDetailsInfoListener
									.receiveICTBandInfo(mConnectedICTDevice);
						}
					} else if (BleConst.DATA_SYNC_DATA_CHA_UUID.toString().equals(uuid) && null != data) {
						try {
							if (DebugModel) {
								String localPath =    AppConfig.getCacheDownloadDir(mContext);
								String fileNamePreffix = "_" + mConnectedICTDevice.getSerialNumber() + "";
								if (logfile == null) {
									logfile = new FileOutputStream(localPath + File.separator +
											"log_" + fileNamePreffix, true);
								}
								logfile.write(data);
							}
							// Header frame layout: bytes 0-1 hold the chunk length, 2-5 the
							// remaining length and 6 the start flag. Flags 1 and 2 add a timestamp
							// in bytes 7-13 with payload from byte 15, while other flags have
							// payload from byte 6. A length outside 3..230, or a remaining length
							// below the chunk length minus the 2 CRC bytes, discards the frame.
							if (!isStartSyncData) {
								Log.e(TAG, "有同步数据头过来-DATA_SYNC_DATA_CHA_UUID－>" + ByteUtil.bytesToHexString(data) + "" + data.length);
								byte[] len = ByteUtil.cutByte(data, 0, 2);
								crtDataLen = ByteUtil.byte2Short(len);
								if (crtDataLen < 3 || crtDataLen > 230) {
									clearNotifyData(false);
									return;
								}
								byte[] remainLen = ByteUtil.cutByte(data, 2, 6);
								remainDataLen = ByteUtil.byte2Int(remainLen);
								if (remainDataLen < crtDataLen - 2) {
									clearNotifyData(false);
									return;
								}
								byte[] startFlag = ByteUtil.cutByte(data, 6, 7);

								isStartSyncData = true;
								isDataSyncing = true;
								if ((startFlag[0] & 0xff) == 1) {
									isHanZhengSyncData = true;
									isHanZhengSyncDataNew = false;
									String localPath =    AppConfig.getCacheDownloadDir(mContext);

									byte[] hzTime0 = ByteUtil.cutByte(data, 7, 14);
									String timeStr = DateUtil.getMyTime(hzTime0);
									long hanzhengTime = DateUtil.timeStr2L(timeStr);

									// For example, a header stamped four years ago, or one minute
									// from now, resets the buffers and is ignored.
									if (hanzhengTime <= threeYearsTimeL || hanzhengTime > System.currentTimeMillis()) {
										clearNotifyData(false);
										return;
									}

									String fileNamePreffix = "_" + mConnectedICTDevice.getSerialNumber() + "_" + hanzhengTime;
									String file_path =localPath + File.separator + fileNamePreffix;
									// The sync file is opened once per sync and appended to. An
									// existing file with the same name is renamed to _doing.dat
									// first, so its content is kept and extended.
									if (hzfile == null) {
										File file = new File(file_path + "");
										if (file.exists()) {
											file.renameTo(new File(file_path + "_doing.dat"));
										}
										hzFilePath = file_path + "_doing.dat";
										hzfile = new FileOutputStream(hzFilePath, true);
									}
									// Every chunk in the file starts with the "####" marker and
									// the 7-byte header time. validateByteBuffer later uses the
									// marker to split the file back into chunks.
									byte[] dataFlag = { '#', '#', '#', '#' };
									hzfile.write(dataFlag);
									// The total is reset only when the device reports at least as
									// much remaining as the current total. That happens at the
									// start of a sync, when the total is 0. Later chunks report
									// less remaining, so progress keeps adding up.
									if (hanZhengTotalLen <= remainDataLen) {
										hanZhengTotalLen = remainDataLen;
										hanZhengCrtLen = 0;
									}
									hzTime = ByteUtil.cutByte(data, 7, 14);
									hzfile.write(hzTime);

									crtStageLen = (short) (data.length - 15);
									crtTotalLen += crtStageLen;
									byte[] eachFrame = ByteUtil.cutByte(data, 15, 20);
									syncData.put(data, 15, crtStageLen);
								} else if ((startFlag[0] & 0xff) == 2) {
									isHanZhengSyncData = false;
									isHanZhengSyncDataNew = true;
									String localPath =  AppConfig.getCacheDownloadDir(mContext);

									String fileNamePreffix = "_" + mConnectedICTDevice.getSerialNumber();
									String file_path =localPath + File.separator + fileNamePreffix;
									if (hzfile == null) {
										File file = new File(file_path + "_new_done.dat");
										if (file.exists()) {
											file.renameTo(new File(file_path + "_new_doing.dat"));
										}
										hzFilePath = file_path + "_new_doing.dat";
										hzfile = new FileOutputStream(hzFilePath, true);
									}

									byte[] dataFlag = { '#', '#', '#', '#' };
									hzfile.write(dataFlag);
									if (hanZhengTotalLen <= remainDataLen) {
										hanZhengTotalLen = remainDataLen;
										hanZhengCrtLen = 0;
									}

									hzTime = ByteUtil.cutByte(data, 7, 14);
									hzfile.write(hzTime);

									crtStageLen = (short) (data.length - 15);
									crtTotalLen += crtStageLen;
									syncData.put(data, 15, crtStageLen);
								} else {
									isHanZhengSyncData = false;
									isHanZhengSyncDataNew = false;
									crtStageLen = (short) (data.length - 6);
									crtTotalLen += crtStageLen;
									syncData.put(data, 6, crtStageLen);
								}
							} else {
								Log.e(TAG, "有同步数据过来-DATA_SYNC_DATA_CHA_UUID－>" + ByteUtil.bytesToHexString(data) + "" + data.length);

								// Continuation frames bring up to 20 bytes. When no more than 20
								// are missing, only the missing count is copied. For example, with
								// crtDataLen 40 after a 14-byte header, the next frames add 20 and
								// then 6.
								if (crtDataLen - crtStageLen <= 20) {
									int spec = crtDataLen - crtStageLen;
									crtStageLen += spec;
									crtTotalLen += spec;
									syncData.put(data, 0, spec);
								} else {
									crtStageLen += 20;
									crtTotalLen += 20;
									syncData.put(data, 0, data.length);
								}
							}
							// 当前片段接收完整后再处理
							if (crtStageLen == crtDataLen && crtDataLen > 0) {
								// In flag-1 chunks the last two bytes are a CRC16 computed from
								// the CRC32 of all earlier bytes. On a match the whole buffer, CRC
								// included, goes to the file. On a mismatch the buffers are reset
								// and the sync is requested again.
								if (isHanZhengSyncData) {
									byte[] syncDataList = syncData.array();

									byte[] crc16Bytes = ByteUtil.cutByte(syncDataList, syncData.position() - 2, syncData.position());
									short crc16Sync = ByteUtil.byte2Short(crc16Bytes);
									int crc32 = CodecUtil.getCrc32(0, syncDataList, syncData.position() - 2);
									short crc16Code = CodecUtil.getCrc16(crc32);

									if (crc16Code == crc16Sync) {
										Log.d(TAG, "" + crc16Sync + "" + crc16Code);

										hzfile.write(syncDataList, 0, syncData.position());

										// Progress leaves out the 2 CRC bytes. For example, a
										// 202-byte chunk against a total of 1000 adds 200, which
										// is 20%. A chunk whose payload equals the remaining count
										// is the last one: the file is closed, _doing.dat is
										// dropped from its name, and the finish is reported.
										hanZhengCrtLen += crtDataLen - 2;
										int p = (int) ((hanZhengCrtLen * 100f / hanZhengTotalLen));
										if (crtDataLen - 2 == remainDataLen) {
											if (hzfile != null) {
												hzfile.close();
												hzfile = null;
											}

											if (mICTBandSyncDataListener != null) {
												mICTBandSyncDataListener.syncData(1, null, hanZhengCrtLen, hanZhengTotalLen, "数据同步完成，开始解析文件数据……");
											}
											hanZhengTotalLen = 0;
											hanZhengCrtLen = 0;
											isDataSyncing = false;
											File file = new File(hzFilePath);
											String temp = hzFilePath.replace("_doing.dat", "");
											file.renameTo(new File(temp));

											analysisFile();

											if (mICTBandSyncDataListener != null) {
												mICTBandSyncDataListener.syncDataFinish(0);
											}
										} else {
											if (p < 100) {
												if (mICTBandSyncDataListener != null) {
													mICTBandSyncDataListener.syncData(1, null, hanZhengCrtLen, hanZhengTotalLen, "数据同步中……");
												}
											}
										}
									} else {
										Log.e(TAG, "" + crc16Sync + "" + crc16Code);
										clearNotifyData(false);
										wrtSyncDataOprt(true);
										return;
									}
								}else if(isHanZhengSyncDataNew){
									// Same CRC check as flag 1, but the payload is made of 8-byte
									// frames. Frames whose byte 3 lies between 61 and 254 are
									// written to the file. All other frames are parsed into
									// records at once.
									byte[] syncDataList = syncData.array();
									int crcLength = syncData.position();

									byte[] crc16Bytes = ByteUtil.cutByte(
											syncDataList, syncData.position() - 2,
											syncData.position());
									short crc16Sync = ByteUtil.byte2Short(crc16Bytes);
									int crc32 = CodecUtil.getCrc32(0,
											syncDataList, syncData.position() - 2);
									short crc16Code = CodecUtil.getCrc16(crc32);

									if (crc16Code == crc16Sync) {
										Log.d(TAG, "" + crc16Sync
												+ "" + crc16Code);

										// 按每8字节一帧拆分数据
										byte[] syncBytes = syncDataList;
										int length = crcLength-2;
										for (int i=0;i<length;){

										byte[] eachFrame = ByteUtil.cutByte(syncBytes,
												i, i + 8);
										if((eachFrame[3] & 0xff)>60&&(eachFrame[3] & 0xff)<255){
											hxlSyncData.put(eachFrame);
										}else{
											zdySyncData.put(eachFrame);
										}
										i+=8;
									}
									if(zdySyncData != null && zdySyncData.position() > 0) {
										byte[] zdyBytes = zdySyncData.array();
										int zdyLength = zdySyncData.position();

										List<BodyInfoBean> list = new ArrayList<>();
										byte[] timesBytes = ByteUtil.cutByte(hzTime,0,4);
										// Each record frame holds a 3-byte time offset in bytes
										// 0-2, which is combined with the header's first four time
										// bytes. It also holds a code in byte 3 and a one-byte
										// value in byte 5. The code maps to a bit ID, so code 3
										// becomes 4, and code 51 is skipped.
										for (int i=0;i<zdyLength;){
											byte[] bTime = ByteUtil.cutByte(zdyBytes,i,i + 3);
											byte[] bCode = ByteUtil.cutByte(zdyBytes,i + 3,i + 4);
											byte[] bValue = ByteUtil.cutByte(zdyBytes,i + 5,i + 6);
											i += 8;
											if((bCode[0] & 0xff)!=51) {
												BodyInfoBean bodyInfo = new BodyInfoBean();

												bodyInfo.setBodyParID( 1 << ((bCode[0] & 0xff) - 1));
												bodyInfo.setGatherTime(
														DateUtil.timeStr2D2(
																DateUtil.getMyTimeNew(
																		timesBytes,bTime)));

												bodyInfo.setBodyParValues((double) (bValue[0] & 0xff));
												bodyInfo.setGatherType(1);
												bodyInfo.setUserName("");
												bodyInfo.setIsSaved(1);
												bodyInfo.setCheckupRoute(1);
												bodyInfo.setCheckupSource(0);
												bodyInfo.setSynSource(100);
												bodyInfo.setDeviceSerialNumber(mConnectedICTDevice.getSerialNumber());
												bodyInfo.setOperateTime(0);
												list.add(bodyInfo);
											}
										}


										if (!list.isEmpty()) {

											if (mICTBandSyncDataListener != null) {
												mICTBandSyncDataListener.syncData(0, list,
														hanZhengCrtLen, hanZhengTotalLen,
														"数据同步中……");
											}
											list.clear();
										}
									}

									// The file gets the raw frames, and the listener is sent a
									// progress update for them.
									if(hxlSyncData != null && hxlSyncData.position() > 0){
										hzfile.write(hxlSyncData.array(), 0, hxlSyncData.position());
										if (mICTBandSyncDataListener != null) {
											mICTBandSyncDataListener.syncData(1,
													null, hanZhengCrtLen,
													hanZhengTotalLen, "数据同步中……");
										}
									}
										// On the last chunk, _doing.dat becomes _done.dat,
										// producing the _new_done.dat name that analysisFile looks
										// for. analysisFile then splits that file before the
										// finish is reported.
										hanZhengCrtLen += crtDataLen - 2;
										int p = hanZhengCrtLen;
										int q = hanZhengTotalLen;
										if (crtDataLen - 2 == remainDataLen) {

											if (hzfile != null) {
												hzfile.close();
												hzfile = null;
												File file = new File(hzFilePath);
												String temp = hzFilePath.replace("_doing.dat", "_done.dat");
												file.renameTo(new File(temp));
											}

											if (mICTBandSyncDataListener != null) {
												mICTBandSyncDataListener.syncData(1, null, hanZhengCrtLen, hanZhengTotalLen, "数据同步完成，开始解析文件数据……");
											}
											hanZhengTotalLen = 0;
											hanZhengCrtLen = 0;
											analysisFile();

											if (mICTBandSyncDataListener != null) {
												mICTBandSyncDataListener.syncDataFinish(0);
											}
											isDataSyncing = false;
										}
									} else {
										Log.e(TAG, "" + crc16Sync + "" + crc16Code);
										clearNotifyData(false);
										wrtSyncDataOprt(true);
										return;
									}
								}else {
									// Text-record chunks are parsed in place. Each record is a
									// 7-byte time, a code byte, a flag byte, and an ASCII value
									// ended by '#' (35). For example, [time] 02 00 "72#" becomes
									// parameter ID 2 with value 72.0 and gatherType 1, because the
									// flag is 0.
									int remain = remainDataLen;
									int crt = crtDataLen;

									byte[] syncDataList = syncData.array();
									int listLength = syncData.position();
									hanZhengCrtLen += crt;
									final int p = (int) ((hanZhengCrtLen * 100f / hanZhengTotalLen));
									if (p <= 100) {
										if (mICTBandSyncDataListener != null) {
											mICTBandSyncDataListener.syncData(1, null, hanZhengCrtLen,
													hanZhengTotalLen, "数据同步中……");
										}
									} else {
										Log.e(TAG, "SHOW_PROGRESS_BAND progress > 100");
									}

									List<BodyInfoBean> list = new ArrayList<>();

									int i = 0;
									while (i < listLength) {
										byte[] timesBytes = ByteUtil.cutByte(syncDataList, i, i + 7);
										i += 7;

										byte bCode = ByteUtil.cutByte(syncDataList, i, i + 1)[0];
										i = i + 1;
										// 状态
										byte[] bFlag = ByteUtil.cutByte(syncDataList, i, i + 1);
										i = i + 1;
										int z = i;
										while (z < listLength) {
											if (syncDataList[z] == 35) {
												break;
											}
											z++;
										}
										byte[] bValueArray = ByteUtil.cutByte(syncDataList, i, z);
										i = z + 1;

										// Code 255 adds a marker record with ID 255 and value 0
										// without reading the value.
										if ((bCode & 0xff) == 255) {
											BodyInfoBean bodyInfo = new BodyInfoBean();
											bodyInfo.setBodyParID(255);
											bodyInfo.setBodyParValues(0);
											bodyInfo.setGatherType(2);
											bodyInfo.setGatherTime(DateUtil.timeStr2D2(DateUtil.getMyTime(timesBytes)));
											bodyInfo.setUserName("");
											bodyInfo.setIsSaved(1);
											bodyInfo.setCheckupRoute(1);
											bodyInfo.setCheckupSource(0);
											bodyInfo.setSynSource(100);
											bodyInfo.setDeviceSerialNumber(mConnectedICTDevice.getSerialNumber());
											bodyInfo.setOperateTime(0);
											list.add(bodyInfo);
										} else if((bCode & 0xff)!=51) {
											BodyInfoBean bodyInfo = new BodyInfoBean();
											int parId = 1 << ((bCode & 0xff) - 1);
											bodyInfo.setBodyParID(parId);
											String valueStr = ByteUtil.asciiToStr(bValueArray);
											// Records with an empty value are skipped, and records
											// with code 1 (ID 1) are dropped after their value is
											// parsed. Records stamped more than 60 seconds in the
											// future are dropped too. gatherTime is compared in
											// seconds.
											if(TextUtils.isEmpty(valueStr)) {
												Log.e("TAG", "" + parId
														+ "|bTime=" + timesBytes + "|bFlag=" + bFlag);
												continue;
											}
											bodyInfo.setBodyParValues(Double.valueOf(valueStr));
											if (parId == 1) {
												continue;
											}

											if ((bFlag[0] & 0xff) == 0) {
												bodyInfo.setGatherType(1);
											} else {
												bodyInfo.setGatherType(2);
											}

												bodyInfo.setGatherTime(DateUtil.timeStr2D2(DateUtil.getMyTime(timesBytes)));
												bodyInfo.setUserName("");
												bodyInfo.setIsSaved(1);
												bodyInfo.setCheckupRoute(1);
												bodyInfo.setCheckupSource(0);
												bodyInfo.setSynSource(100);
												bodyInfo.setDeviceSerialNumber(mConnectedICTDevice.getSerialNumber());
												bodyInfo.setOperateTime(0);
												if (bodyInfo.getBodyParID() >= 0 && bodyInfo.getGatherTime() >= 0.000) {
													if (bodyInfo.getGatherTime() >  (System.currentTimeMillis() / 1000.0 + 60)){
														continue;
													}
													list.add(bodyInfo);
												}
										}
									}

									isDataSyncing = false;
									if (!list.isEmpty()) {

										if (mICTBandSyncDataListener != null) {
											mICTBandSyncDataListener.syncData(0, list,
													hanZhengCrtLen, hanZhengTotalLen,
													"数据同步中……");
										}
										list.clear();
									}
									// This branch strips no CRC, so the last chunk is the one
									// whose full length equals the remaining count.
									if (remain == crt) {
											isDataSyncing = false;
											if (mICTBandSyncDataListener != null) {
											mICTBandSyncDataListener.syncDataFinish(0);
										}
									}
								}
								if (DebugModel) {
									logfile.close();
									logfile = null;
									Log.e(TAG, "数据同步，一次完成！crtDataLen=" + crtDataLen
											+ "|crtStageLen=" + crtStageLen
											+ "|crtTotalLen=" + crtTotalLen
											+ "|remainDataLen=" + remainDataLen + ""
											+ hanZhengCrtLen + "|hanZhengTotalLen="
											+ hanZhengTotalLen);
								}
								// Sending the received chunk length back tells the device to send
								// the next chunk. clearNotifyData then makes the next notification
								// be read as a new header.
								wrtSyncStage(crtStageLen);

								clearNotifyData(false);
							}
						} catch (Exception ex) {
							// Any failure while receiving or parsing ends the whole sync. Progress
							// is reset and the listener gets syncDataFinish(-1).
							try {
								clearNotifyData(false);
								hanZhengTotalLen = 0;
								hanZhengCrtLen = 0;
								isDataSyncing = false;
								ex.printStackTrace();
								if (mICTBandSyncDataListener != null) {
									mICTBandSyncDataListener.syncDataFinish(-1);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (BleConst.CHECKUP_DATA_UPDATE_CHA_UUID.toString()
							.equals(uuid)) {
						try {
							// Measurement frame: a 2-byte length, then a 7-byte time, a code at
							// content byte 7 and an ASCII value from byte 9 up to '#'. The code
							// maps to a bit ID; for example, code 2 becomes 2 and code 3 becomes
							// 4.
							short frameLen = ByteUtil.byte2Short(ByteUtil.cutByte(data, 0, 2));
							byte[] dataContent = ByteUtil.cutByte(data, 2, frameLen + 1);
							BodyInfoBean bodyInfo = new BodyInfoBean();
							byte[] tiempo = ByteUtil.cutByte(dataContent, 0, 7);
							byte[] bFlag = ByteUtil.cutByte(dataContent, 7, 8);
							byte[] ii = ByteUtil.cutByte(dataContent, 8, 9);
							int z = 9;
							while (z < frameLen) {
								if (dataContent[z] == 35) {
									break;
								}
								z++;
							}

							int bcode = 1 << ((bFlag[0] & 0xff) - 1);
							bodyInfo.setGatherTime(DateUtil.timeStr2D2(DateUtil.getMyTime(tiempo)));
							bodyInfo.setBodyParID(bcode);
							bodyInfo.setGatherType(16);
							String ValueStr = ByteUtil.asciiToStr(ByteUtil.cutByte(dataContent, 9, z));
							Log.i(TAG, "values--" + ValueStr);
							bodyInfo.setBodyParValues(Double.valueOf(ValueStr));
							Log.i(TAG, "Double.valueOf(values)--" + Double.valueOf(ValueStr));
							bodyInfo.setIsSaved(2);
							bodyInfo.setCheckupRoute(1);
							bodyInfo.setCheckupSource(0);
							bodyInfo.setSynSource(100);
							collectDatas.add(bodyInfo);
							// ORs in the bit of each parameter received during this measurement.
							isCheckupDataOk |= bcode;
												
							// In continuous mode each record goes out at once and the list is
							// emptied. In single mode the 60-second timeout is cancelled and the
							// handler delivers the list collected so far.
							if (!isSingleCollect) {
								if (null != mICTBandMeasureListener) {
									mICTBandMeasureListener
											.measureDatas(collectDatas);
									collectDatas.clear();
								}
							} else {
								mHandler.removeCallbacks(mDelayRunnable);
								mHandler.sendEmptyMessage(0);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} else if (BleConst.DEVICE_INFO_ELECTRONIC_QUANTITY_UUID.toString().equals(uuid)) {
						// Byte 0 is the battery level. A longer payload also carries module
						// versions, which are parsed once until isElcReceved is cleared again.
						int level = Integer.valueOf(ByteUtil.bytesToIntStr(ByteUtil.cutByte(data,0,1)));
						mConnectedICTDevice.setElecLevel(level);
						if (mICTBandElecStateListener != null && !isAutoConnect) {
							mICTBandElecStateListener.receiveElectronic(level);
						}
						if(!isElcReceved && data.length > 1){
							Log.e(TAG, "BleConst.DEVICE_INFO_ELECTRONIC_QUANTITY_UUID.toString().equals(uuid)" + new String(data, "UTF-8"));
							isElcReceved = true;
							// The payload is reversed, then four 3-byte ASCII version fields are
							// read. When the reversed payload is longer than 13 bytes, bytes 1-2
							// form a protocol pair and the fields start at byte 3. For example, 16
							// bytes give fields at 3-5, 6-8, 9-11 and 12-14. The fields are stored
							// in reverse order, ME through MB.
							byte[] b = ByteUtil.byteReverse(data);
							byte[] dme = new byte[]{0x00,0x00};
							int dmeStart = 3;
							if(b.length>13) {
								dme = ByteUtil.cutByte(b, 1, 3);
							}else {
								dmeStart = 0;
							}
							// If either protocol byte is above 2, a toast tells the user the SDK
							// must be upgraded.
							if ((dme[0] & 0xff)>2 ||(dme[1] & 0xff)>2){
								Toast.makeText(mContext,"此SDK版本不兼容此协议版本，请升级SDK.",Toast.LENGTH_SHORT).show();
							}else if((dme[0] & 0xff)<0||(dme[1] & 0xff)<0) {
								Toast.makeText(mContext,"此SDK版本不兼容此协议版本，请升级设备固件版本.",Toast.LENGTH_SHORT).show();
							}

								int dmeLength = dmeStart + 3;
								byte[] mea = ByteUtil.cutByte(b, dmeStart, dmeLength);
								String meaVer = new String(mea,"UTF-8");

								dmeStart = dmeLength;
								dmeLength += 3;
								byte[] dmd = ByteUtil.cutByte(b, dmeStart, dmeLength);
								String dmdVer = new String(dmd, "UTF-8");

								dmeStart = dmeLength;
								dmeLength += 3;
								byte[] mwd = ByteUtil.cutByte(b, dmeStart, dmeLength);
								String dwdVer = new String(mwd, "UTF-8");

								dmeStart = dmeLength;
								dmeLength += 3;
								byte[] mcd = ByteUtil.cutByte(b, dmeStart, dmeLength);
								String mcdVer = new String(mcd, "UTF-8");

							mConnectedICTDevice.setFirmwareMBVersion(StringUtil.getSpecString(mcdVer));
							mConnectedICTDevice.setFirmwareMCVersion(StringUtil.getSpecString(dwdVer));
							mConnectedICTDevice.setFirmwareMDVersion(StringUtil.getSpecString(dmdVer));
							mConnectedICTDevice.setFirmwareMEVersion(StringUtil.getSpecString(meaVer));
						}
					} else if (BleConst.FIRMWARE_UPDATE_CHA_UUID.toString().equalsIgnoreCase(uuid) && null != data) {
						// A notification whose byte 2 is 3 carries the device's ready code in byte
						// 3. Code 2 asks for the next firmware frame and 3 for the last one again.
						// Any other code closes the file and reports failure.
						byte[] backFlagb = ByteUtil.cutByte(data, 2, 3);
						if (backFlagb[0] == 3) {
							byte[] readyByte = ByteUtil.cutByte(data, 3, 4);
							Log.e(TAG, "readyByte=" + readyByte[0]);
							if (readyByte[0] == 2 || readyByte[0] == 3) {
								startWrtFirmareFileData(readyByte[0]);
							} else {
								if (null != upgradeFileReader) {
									upgradeFileReader.close();
								}
								upgradeFileReader = null;
								lastFrameBytes = null;
								lastFrameBytesCnt = 0;
								if (null != mICTBandCouldUpdateFirmwareListener) {
									mICTBandCouldUpdateFirmwareListener
											.updateResultState(-1);
								}
							}
						}
					} else if (BleConst.WARNING_CHA_UUID.toString().equals(uuid) && null != data) {
						try {
							byte[] commandTp = ByteUtil.cutByte(data, 0, 1);
							int command = Integer.valueOf(String.valueOf(commandTp[0] & 0xff));
							// Replies to the '9' (57) command family have byte 3 equal to 10. Byte
							// 4 is the operation: 2 returns the 8-byte user id in bytes 6-13, and
							// 5 returns the clear-data result in byte 5, where 0 means success.
							if ((commandTp[0] & 0xff) == 57) {
								if ((data[3] & 0xff) == 10) {
									if ((data[4] & 0xff) == 2) {
										byte[] uerId = ByteUtil.cutByte(
												data, 6, 14);
										long userId = ByteUtil
												.byte2Long(uerId);
										Log.w(TAG, "" + userId
												+ "");
										if (null != mICTBandReadUserIdInfoListener) {
											mICTBandReadUserIdInfoListener
													.readUserIdRetInfo(userId);
										}
									}else if((data[4] & 0xff) == 5){
										if((data[5] & 0xff) == 0){
											if (null != mICTBandClearDataRetStateListener) {
												mICTBandClearDataRetStateListener.clearDataRetState(0);
											}
											Log.d(TAG,"清除数据成功！");
										}else{
											if (null != mICTBandClearDataRetStateListener) {
												mICTBandClearDataRetStateListener.clearDataRetState(-1);
											}
											Log.d(TAG,"");
										}
									}
								} else {
									Log.w(TAG,  "" + ByteUtil.bytesToHexString(data));
								}
							} else if (command == 0) {
								// A sport frame has a 2-byte length, then fields of one ASCII
								// digit followed by a value ended by '#'. The digit gives the
								// field: 1 for steps, 2 for distance, 3 for calories. For example,
								// "1" "1200#" sets 1200 steps.
								int frameLen = ByteUtil.byte2Short(ByteUtil
										.cutByte(data, 0, 2));
								frameLen += 2;
								SportBean bodyInfo = new SportBean();
								for (int i = 2; i < frameLen; i++) {
									// cutByte(data, i, ++i) reads one byte and moves i onto the
									// value. Setting i = z puts it on the '#', which the loop's
									// i++ then skips.
									byte[] code = ByteUtil.cutByte(data,
											i, ++i);
									int Head = Integer.valueOf(new String(code));
									int z = i;
									while (z < frameLen) {
										if (data[z] == 35) {
											break;
										}
										z++;
									}
									byte[] bValue = ByteUtil.cutByte(data, i, z);

									if (Head == 1) {
										bodyInfo.setCrtSteps(Integer
												.valueOf(new String(bValue)));
									} else if (Head == 2) {
										bodyInfo.setDistance(Integer
												.valueOf(new String(bValue)));
									} else if (Head == 3) {
										try {
											bodyInfo.setCalorie((double) Double
													.valueOf(new String(bValue)));
										} catch (Exception e) {
											try {
												// If calories do not parse, the value is parsed
												// again from the start of the frame with the same
												// length minus 2.
												byte[] values = ByteUtil.cutByte(
														data, 0,
														bValue.length - 2);
												bodyInfo.setCalorie((double) Double
														.valueOf(new String(
																values)));
											} catch (Exception ex) {
												ex.printStackTrace();
											}
											e.printStackTrace();
										}
									}
									i = z;
								}
								if (null != mICTBandSportListener) {
									mICTBandSportListener.receiveSportData(bodyInfo);
								}
							} else if (command == 1) {
								// Command 1 is always reported as exception type 1. Any other
								// command is reported as type 2, but only while a measurement is
								// running.
								if (null != mICTBandMeasureExceptionListener) {
									mICTBandMeasureExceptionListener
											.measureExceptionDatas(new ICTExceptionBean(
													1, ""));
								}
							} else if (null != mICTBandMeasureExceptionListener) {
								if (isBeginMeasuring) {
									mICTBandMeasureExceptionListener
											.measureExceptionDatas(new ICTExceptionBean(
													2, ""));
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// When the broadcast is ordered, this stops it from reaching receivers after this one.
			this.abortBroadcast();
		}

	};
	private final String TAG = getClass().getSimpleName();

	/**
	 * Sends the 2-byte chunk length to the sync-done characteristic, but only after the PIN check
	 * has passed.
	 */
	protected void wrtSyncStage(int returnLen) {
		if(isBlePwdConnected) {
			Log.i(TAG, "写入手环同步片段长度：" + returnLen);
			byte[] returnLenB = ByteUtil.short2Byte((short) returnLen);
			writeCharacteristic(BleConst.DATA_SYNC_SERVICE_UUID,
					BleConst.DATA_SYNC_DONE_CHA_UUID, returnLenB);
		}else{
			Log.e(TAG,"");
		}
	}

	/**
	 * Resets one chunk's receive state, so it runs after every complete or rejected chunk.
	 * Whole-sync progress counters are left alone. It also refreshes the three-year floor used to
	 * check header timestamps.
	 */
	protected void clearNotifyData(boolean isStartSyncData) {
		if(null == syncData){
			syncData = ByteBuffer.allocate(256);
		} else{
			syncData.clear();
		}

		if(null == zdySyncData){
			zdySyncData = ByteBuffer.allocate(256);
		} else {
			zdySyncData.clear();
		}
		if(null == hxlSyncData){
			hxlSyncData = ByteBuffer.allocate(256);
		} else {
			hxlSyncData.clear();
		}

		this.isStartSyncData = isStartSyncData;
		crtDataLen = 0;
		remainDataLen = 0;
		crtTotalLen = 0;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -3);
		threeYearsTimeL = calendar.getTimeInMillis();
	}

	private FileOutputStream logfile;

	/**
	 * Turns completed flag-2 files into per-record files, then returns every other "_"-prefixed
	 * file in the cache directory. The name part comes from the second '_' segment; for example,
	 * "_12345_new_done.dat" gives "12345".
	 */
	private List<String> analysisFile() {
		List<String> listFilePaths = new ArrayList<>();
		String  fileParentPath = "";
		String fileNamePreffix = "";

		fileParentPath = AppConfig.getCacheDownloadDir(mContext);
		fileNamePreffix = "_" + "" + "";
		File dir = new File(fileParentPath);

		final String filePreffix = fileNamePreffix;
		File[] dataFiles = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith(filePreffix)
						&& name.endsWith("_new_done.dat")) {
					return true;
				}
				return false;
			}
		});

		for (File f : dataFiles) {
			if (f.isFile()) {
				String mdataFilePath = f.getPath();
				String readFileName[] = f.getName().split("_");
				reAnalysisFiles(fileParentPath,mdataFilePath,
						readFileName[1]);
			}
		}

		// The endsWith("") test matches any name, so this second pass keeps every "_"-prefixed
		// file that is not a _new_done.dat.
		File[] fs = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith(filePreffix)
						&& name.endsWith("")
						&& !name.endsWith("_new_done.dat")) {
					return true;
				}
				return false;
			}
		});
		for (File f : fs) {
			if (f.isFile()) {
				String mdataFilePath = f.getPath();
				listFilePaths.add(mdataFilePath);
			}
		}
		return listFilePaths;
	}

	private byte[] readFile(String mdataFilePath) {

		try {
			File file = new File(mdataFilePath);
			int size = (int) file.length();
			FileInputStream in = new FileInputStream(file);
			byte[] bytes = new byte[size];
			int off = 0;
			int read = 0;
			// A single read may return fewer bytes, so reading loops until the file length is
			// reached or EOF comes early. A short read throws and null is returned.
			while (off < size) {
				read = in.read(bytes, off, bytes.length - off);
				if (read < 0) {
					break;
				}
				off += read;
			}
			if (off != size)
				throw new IOException("Could not completely read file "
						+ file.getName());
			in.close();
			return bytes;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;

	}

	/**
	 * 按 "####" 标识把文件内容拆分成单个数据流
	 */
	private List<byte[]> validateByteBuffer(byte[] data) {
		// Data is split only if it starts with "####". A new segment starts at each later "####"
		// not followed by a fifth '#', and each segment keeps its leading marker. For example,
		// "####A…####B…" gives two segments. Markers in the last five bytes are not tested.
		int startIndexBak = 0;
		List<byte[]> list = new ArrayList<>();
		try {
			byte[] startHead = { '#', '#', '#', '#' };
			String strHead = new String(startHead);

			int dataSize = data.length;
			int dataStartIndexSize = 4;
			byte[] CodeByte = ByteUtil.cutByte(data, 0, 4);

			if (strHead.equals(new String(CodeByte))) {
				int i = dataStartIndexSize;
				while (i < dataSize) {
					if (data[i] == 35) {
						if (i >= (dataSize - 5)) {
							i += 4;
							continue;
						}
						byte[] temp = ByteUtil.cutByte(data, i, i + 4);
						if (strHead.equals(new String(temp))
								&& ByteUtil.cutByte(data, i + 4, i + 5)[0] != (byte) '#') {
							byte[] dataItem = ByteUtil.cutByte(data, startIndexBak, i);

							list.add(dataItem);
							startIndexBak = i;
							i += 4;
							continue;
						}
					}
					i++;
				}

				list.add(ByteUtil.cutByte(data, startIndexBak, dataSize));

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	/**
	 * Each segment holds a 4-byte marker, a 7-byte time from byte 4, then 8-byte frames from byte
	 * 11. A frame with byte 3 equal to 254 starts a new output file, and the frames after it go to
	 * that file. Frames seen before any such start frame are logged and dropped. The source file
	 * is deleted afterwards.
	 */
	private void reAnalysisFiles(String fileParentPath,String readFileName,
								   String mTime) {
		FileOutputStream fosHandle = null;
		try {
			List<byte[]> list = validateByteBuffer(readFile(readFileName));
			System.gc();
			String newFilePath = fileParentPath + File.separatorChar + "_"
					+ mTime;
			byte[] bStartFlag = new byte[] { '#', '#', '#', '#' };

			ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 32);
			int fileFlag = 1;
			for (byte[] bb : list) {
				int len = bb.length;
				byte[] timeBytes = ByteUtil.cutByte(bb, 4, 11);
				byte[] datatime0 = ByteUtil.cutByte(timeBytes, 0, 4);
				for (int i = 11; i < len; i += 8) {
					if ((bb[i + 3] & 0xff) == 254) {
						if (null != fosHandle) {
							if (null != byteBuffer && byteBuffer.position() > 0) {
								fosHandle.write(byteBuffer.array(), 0,
										byteBuffer.position());
							}
							fosHandle.close();
							byteBuffer.clear();
							fosHandle = null;
						}
						// The output name combines the start time (header base plus the frame's
						// 3-byte offset), a file kind from byte 5 and a type from byte 4. The kind
						// map is 16→1, 11→2, 10→3, 12→4 and 13→5. Any other byte 5 keeps the
						// previous kind, even across segments.
						long hzTimes = DateUtil.timeStr2L(DateUtil.getMyTimeNew(datatime0,ByteUtil.cutByte(bb,i,i+3)));
						final int types = bb[i + 4] & 0xff;
						if(16 == bb[i+5]){
							fileFlag = 1;
						}else if(10 ==bb[i+5] ){
							fileFlag = 3;
						}else if(11 ==bb[i+5] ){
							fileFlag = 2;
						}else if(12 ==bb[i+5] ){
							fileFlag = 4;
						}else if(13 ==bb[i+5] ){
                            fileFlag = 5;
                        }

						String fileName = "_" + hzTimes + "_" + fileFlag  + "_" + types;
						String newFile = newFilePath + fileName + "";

						fosHandle = new FileOutputStream(newFile, true);
						byteBuffer.put(bStartFlag);
						byteBuffer.put(timeBytes);
						byteBuffer.put(bb, i, 8);
					} else {
						// The 32 KB buffer is flushed when fewer than 8 bytes remain. A frame
						// whose 3-byte offset is all zero is preceded by the marker and the header
						// time again.
						if (null != fosHandle) {
							if (byteBuffer.remaining() < 8) {
								fosHandle.write(byteBuffer.array(), 0,
										byteBuffer.position());
								byteBuffer.clear();
							}
							byte[] dataOnece = ByteUtil
									.cutByte(bb, i, i + 8);
							byte[] validString = ByteUtil.cutByte(dataOnece, 0, 3);
							if (validString[2] == 0 && validString[1] == 0 && validString[0] == 0) {
								byteBuffer.put(bStartFlag);
								byteBuffer.put(timeBytes);
							}
							byteBuffer.put(dataOnece);
						}else{
							Log.e("TAG","数据分解有不可解析数据！");
						}
					}
				}
			}
			if (null != fosHandle) {
				if (null != byteBuffer && byteBuffer.position() > 0) {
					fosHandle.write(byteBuffer.array(), 0,
							byteBuffer.position());
				}
				fosHandle.close();
				byteBuffer.clear();
				fosHandle = null;
			}
			File file = new File(readFileName);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (null != fosHandle) {
				try {
					fosHandle.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads are asynchronous: the value comes back as an ACTION_DATA_AVAILABLE broadcast to the
	 * receiver above. Without a bound service the call is only logged.
	 */
	public void readCharacteristicByUuid(UUID serviceUUID,
			UUID characteristicUUID) {

		if (mBluetoothLeService != null) {
			mBluetoothLeService.readCharacteristicByUuid(serviceUUID,
					characteristicUUID);
		} else {
			Log.e(TAG, "" + serviceUUID.toString()
					+ "|" + characteristicUUID.toString() + "");
		}
	}

	/**
	 * Looks up the characteristic on the bound service and writes to it. The outcome comes back
	 * later as a write-success or write-fail broadcast, and the receiver uses the success to send
	 * the next step of multi-step transfers. Without a service or the characteristic, nothing is
	 * sent.
	 */
	private void writeCharacteristic(UUID serviceUUID, UUID characteristicUUID,
			byte[] value) {
		if (mBluetoothLeService != null) {
			BluetoothGattCharacteristic gattCharacteristic = mBluetoothLeService
					.getCharacteristicByUuid(serviceUUID, characteristicUUID);
			if (gattCharacteristic != null) {
				gattCharacteristic.setValue(value);
				mBluetoothLeService.wirteCharacteristic(gattCharacteristic);
			} else {
				Log.e(TAG, "writeCharacteristic失败！" + characteristicUUID.toString());
			}
		}
	}

	private void setCharacteristicNotificatioinByUuid(UUID serviceUUID,
			UUID characteristicUUID) {
		setCharacteristicNotificatioinByUuid(serviceUUID, characteristicUUID,
				true);
	}

	/**
	 * Notification changes are reported back through the write-success broadcast for the
	 * characteristic UUID. Several chains use this, such as sync start, firmware upload and
	 * measurement.
	 */
	private void setCharacteristicNotificatioinByUuid(UUID serviceUUID,
			UUID characteristicUUID, boolean enable) {
		if (mBluetoothLeService != null) {
			BluetoothGattCharacteristic gattCharacteristic = mBluetoothLeService
					.getCharacteristicByUuid(serviceUUID, characteristicUUID);
			if (gattCharacteristic != null) {
				if ((gattCharacteristic.getProperties()
						| BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
					mBluetoothLeService.setCharacteristicNotification(
							gattCharacteristic, enable);
				}
			}
		}
	}

	private void checkInit() throws Exception {
		if (null == mContext) {
			throw new IllegalStateException("上下文为null异常,未初始化!");
		}
	}

	/**
	 * isBleConnected becomes true when services are discovered. isBlePwdConnected becomes true
	 * only when the authentication result reads 1, and is cleared on each new result.
	 */
	public volatile boolean isBleConnected = false;
	public volatile boolean isBlePwdConnected = false;

	private void checkConState() throws Exception {
		checkInit();
		if (!isBleConnected) {
			throw new IllegalStateException("");
		}
	}

	/**
	 * Checks run in order: context, then link, then PIN. The first one that fails throws
	 * IllegalStateException.
	 */
	private void checkPwdConState() throws Exception {
		checkInit();
		checkConState();
		if (!isBlePwdConnected) {

			throw new IllegalStateException("设备通过密码验证并成功连接，请先验证PIN码再操作!");
		}
	}

	/**
	 * 使用vendorKey初始化蓝牙手环设备
	 */
	@Override
	public void initWithVendorKey(Context context, String vendorKey,
			ICTBandListener mICTBandListener) throws Exception {
		// The vendor key is only checked for being non-empty. Registering the receiver before
		// binding ensures no service broadcast is missed. validateResult(0) is reported here right
		// away, and again or as -1 when the service connects.
		if (null == context || TextUtils.isEmpty(vendorKey)
				|| null == mICTBandListener) {
			throw new IllegalArgumentException("参数为空错误");
		}

		innerInit(context, mICTBandListener);
		mContext.registerReceiver(mGattUpdateReceiver,BluetoothLeService.makeGattUpdateIntentFilter(999));
		mContext.bindService(gattServiceIntent, mServiceConnection,
				Context.BIND_AUTO_CREATE);
		if (null != mICTBandListener) {
			mICTBandListener.validateResult(0);
		}
	}

	/**
	 * Resets the connection flags and creates the main-thread handler. Message 0 passes
	 * collectDatas to the measure listener without clearing it.
	 */
	private void innerInit(Context context,
			final ICTBandListener mICTBandListener) {
		mContext = context;
		isBleConnected = false;
		isBlePwdConnected = false;
		isUpdateFiremareChecked = false;
		this.mICTBandListener = mICTBandListener;
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
		      public void handleMessage(Message msg) {
				switch (msg.what) {
				default:
					break;
				case 0:
					if (null != BandService.this.mICTBandMeasureListener
							&& null != collectDatas) {
						BandService.this.mICTBandMeasureListener
								.measureDatas(collectDatas);
					}
					break;
				}
			}
		};

		gattServiceIntent = new Intent(mContext, BluetoothLeService.class);
	}

	/**
	 * Unbinds and clears state, but the receiver stays registered until cancelReceiver is called.
	 */
	@Override
	public void destroyBandSDK() throws Exception {
		clearLeData();
		clearNotifyData(false);

		mContext = null;
		gattServiceIntent = null;
	}

	@Override
	public void startScanWithICTBandType(int[] mICTDeviceScanBandTypes,
			DiscoveryICTBandListener mLeScanListener) throws Exception {
		startScanningWithICTBandType(mICTDeviceScanBandTypes, null, mLeScanListener);
	}

	/**
	 * The types array must hold one or two entries, and their values are not otherwise used. The
	 * service UUIDs, which may be null, are passed to startLeScan as a filter. The service must
	 * already be bound, because mBluetoothLeService is used directly.
	 */
	@Override
	public void startScanningWithICTBandType(
			int[] mICTDeviceScanBandTypes,
			UUID[] mICTDeviceServices,
			DiscoveryICTBandListener mLeScanListener)
			throws Exception {
		checkInit();
		if (null == mICTDeviceScanBandTypes || null == mLeScanListener) {
			throw new IllegalArgumentException("");
		}
		if (0 == mICTDeviceScanBandTypes.length
				|| mICTDeviceScanBandTypes.length > 2) {
			throw new IllegalArgumentException("");
		}
		this.mLeScanListener = mLeScanListener;
		mBluetoothLeService.getBluetoothAdapter().startLeScan(mICTDeviceServices,mLeScanCallback);
	}

	/**
	 * Returns null when no device is selected, otherwise a one-element list with the shared bean.
	 */
	@Override
	public List<ICTDeviceDetailsBean> retrieveConnectedBand() {
		List<ICTDeviceDetailsBean> list = null;
		if (mConnectedICTDevice != null) {
			list = new ArrayList<>(1);
			list.add(mConnectedICTDevice);
		}
		return list;
	}

	@Override
	public void stopScanning() {
		if (null != mBluetoothLeService.getBluetoothAdapter()) {
			mBluetoothLeService.getBluetoothAdapter().stopLeScan(mLeScanCallback);
		}
	}

	/**
	 * Rejected only when a device is already connected and authenticated. The new bean is filled
	 * from the scan result. A two-second scan then runs, and the connect attempt is posted on the
	 * main-thread handler.
	 */
	@Override
	public void connectICTBand(ICTDeviceScanBean mICTDeviceScanBean,
			ConnectedICTBandStateListener mConnectedICTBandStateListener)
			throws Exception {
		checkInit();
		if (null == mICTDeviceScanBean
				|| !StringUtil
				.isMacAddress(mICTDeviceScanBean.getMacAddress())) {
			throw new IllegalArgumentException("mICTDeviceScanBean为null或者macAddress异常");
		}
		if (mBluetoothLeService != null && mICTDeviceScanBean != null
				&& isBleConnected && isBlePwdConnected) {
			throw new IllegalArgumentException(mICTDeviceScanBean
					.getDeviceName() + "设备已经连接！ ");
		}
		isAutoConnect = false;
		mConnectedICTDevice = new ICTDeviceDetailsBean();
		mConnectedICTDevice.setMacAddress(mICTDeviceScanBean.getMacAddress());
		mConnectedICTDevice.setDeviceName(mICTDeviceScanBean.getDeviceName());
		mConnectedICTDevice.setSerialNumber(mICTDeviceScanBean.getSerialNumber());
		mConnectedICTDevice.setOperateState("");
		this.mConnectedICTBandStateListener = mConnectedICTBandStateListener;
		bluetoothMacAddress = mICTDeviceScanBean.getMacAddress();
		isConnectScan = true;
		// 首先搜索后停止然后再连接
		mBluetoothLeService.getBluetoothAdapter().startLeScan(mLeScanCallback);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mBluetoothLeService.getBluetoothAdapter().stopLeScan(
						mLeScanCallback);
				mBluetoothLeService.getBluetoothAdapter().stopLeScan(
						mLeScanCallback);
				isConnectScan = false;
				Log.w(TAG, "");
				mBluetoothLeService.connect(bluetoothMacAddress);
			}
		}, 2000);
	}

	/**
	 * Unbinding and binding again gives a fresh BluetoothLeService, which drops the link.
	 */
	@Override
	public void disconnectICTBand() throws Exception {
		checkConState();
		clearLeData();
		clearNotifyData(false);
		mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	private void clearLeData() {
		bluetoothMacAddress = null;
		mConnectedICTDevice = null;
		isBleConnected = false;
		isBlePwdConnected = false;
		if(null != mContext) {
			mContext.unbindService(mServiceConnection);
		}
	}

	/**
	 * Same file pass as analysisFile, but the resulting paths go to the listener instead of being
	 * returned.
	 */
	@Override
	public void getMonitorDataFiles(
			ICTBandGetMonitorDataFileListener mICTBandGetMonitorDataFileListener)
			throws Exception {
		checkPwdConState();
		if (null == mICTBandGetMonitorDataFileListener) {
			throw new IllegalArgumentException(
					"mICTBandGetMonitorDataFileListener为null异常");
		}
		String fileParentPath ;
		fileParentPath = AppConfig.getCacheDownloadDir(mContext);

		List<String> listPaths = new ArrayList<>();
		String fileNamePreffix = "";

		fileNamePreffix = "_" + "" + "";
		File dir = new File(fileParentPath);

		final String filePreffix = fileNamePreffix;
		File[] fs = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				if (name.startsWith(filePreffix)
						&& name.endsWith("_new_done.dat")) {
					return true;
				}
				return false;
			}
		});

		for (File f : fs) {
			if (f.isFile()) {
				String mdataFilePath = f.getPath();
				String readFileName[] = f.getName().split("_");
				reAnalysisFiles(fileParentPath,mdataFilePath,
						readFileName[1]);

			}
		}
		final String filePreffix1 = fileNamePreffix;
		File[] fs1 = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				if (name.startsWith(filePreffix1)
						&& name.endsWith("")
						&& !name.endsWith("_new_done.dat")) {
					return true;
				}
				return false;
			}
		});
		for (File f : fs1) {
			if (f.isFile()) {
				String mdataFilePath = f.getPath();
				listPaths.add(mdataFilePath);
			}
		}
		if (null != mICTBandGetMonitorDataFileListener) {
			mICTBandGetMonitorDataFileListener.getMonitorDataFiles(listPaths);
		}
	}

	@Override
	public void delMonitorDataFiles(List<String> mMonitorDataFilePaths,
			ICTBandDelMonitorDataFileListener mICTBandDelMonitorDataFileListener)
			throws Exception {
		checkPwdConState();
		if (null == mMonitorDataFilePaths || mMonitorDataFilePaths.isEmpty()
				|| null == mICTBandDelMonitorDataFileListener) {
			throw new IllegalArgumentException("参数传入为空异常");
		}

		// The result of each delete is not checked, so 0 is reported unless an exception is
		// thrown.
		try {
			for (String filePath : mMonitorDataFilePaths) {
				File f = new File(filePath);
				f.delete();
				Log.w("TAG", filePath + "");
			}
			if (null != mICTBandDelMonitorDataFileListener) {
				mICTBandDelMonitorDataFileListener.delMonitorDataFiles(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (null != mICTBandDelMonitorDataFileListener) {
				mICTBandDelMonitorDataFileListener.delMonitorDataFiles(-1);
			}
		}
	}

	/**
	 * Sends the fixed request value "0000", which sendWithPwdToBand refuses as a PIN.
	 */
	@Override
	public void requestAuthenticationPwd() throws Exception {
		checkConState();
		writeCharacteristic(BleConst.AUTHENTICATION_SERVICE_UUID,
				BleConst.AUTHENTICATION_PWD_UUID, "0000".getBytes());
	}

	@Override
	public void sendWithPwdToBand(String pwd,
			PasswordAuthenticationListener mPasswordAuthenticationListener)
			throws Exception {
		checkConState();
		// In auto-connect mode, validation is skipped and the PIN stored at the last manual call
		// is sent again, so the listener may be null there. The result comes back in the
		// authentication branch of the receiver.
		if (!isAutoConnect){
			if (TextUtils.isEmpty(pwd) || null == mPasswordAuthenticationListener) {
				throw new IllegalArgumentException("参数为空异常");
			}
			if (!TextUtils.isDigitsOnly(pwd) || "0000".equals(pwd)) {       // 密码语法错误检查
				throw new IllegalArgumentException("");
			}
			this.mPasswordAuthenticationListener = mPasswordAuthenticationListener;
			mConnectedICTDevice.setPwd(pwd);
		}
		writeCharacteristic(BleConst.AUTHENTICATION_SERVICE_UUID,
				BleConst.AUTHENTICATION_PWD_UUID,
				mConnectedICTDevice.getPwd().getBytes());
		Log.w(TAG, "sendWithPwdToBand");
	}

	/**
	 * Starts a read of the basic-info characteristic. The receiver parses the reply and fills
	 * mConnectedICTDevice.
	 */
	@Override
	public void getICTBandDetailsInfo(
			ICTBandDetailsInfoListener mICTBandDetailsInfoListener)
			throws Exception {
		checkPwdConState();
		if (null == mICTBandDetailsInfoListener) {
			throw new IllegalArgumentException("参数为空异常");
		}
		this.mICTBandDetailsInfoListener = mICTBandDetailsInfoListener;
		readCharacteristicByUuid(BleConst.DEVICE_INFO_SERVICE_UUID, BleConst.DEVICE_BASISINFO_CHA_UUID);
	}

	/**
	 * The current time is written to the device. When that write succeeds, checkUpdateState runs,
	 * which starts the next firmware module if one is pending.
	 */
	@Override
	public void syncTimeWithICTBand() throws Exception {
		checkPwdConState();
		byte[] writeTime = DateUtil.getMyByteCrtTime();
		byte[] data = {};
		Log.d(TAG,Build.MODEL + "");
		if("".equals(Build.MODEL)) {
			writeTime = ByteUtil.byteMerger(writeTime, data);
		}
		writeCharacteristic(BleConst.DEVICE_INFO_SERVICE_UUID,
				BleConst.DEVICE_INFO_CURRENT_TIME_UUID, writeTime);
	}

	/**
	 * Resets the chunk state, then starts the sync chain: enable notifications on the data
	 * characteristic, write the start byte on success, then receive chunks.
	 */
	@Override
	public void beginSyncData(
			ICTBandSyncDataListener mICTBandSyncDataListener) throws Exception {
		checkPwdConState();

		if (null == mICTBandSyncDataListener) {
			throw new IllegalArgumentException("参数为空异常");
		}

		this.mICTBandSyncDataListener = mICTBandSyncDataListener;
		clearNotifyData(false);
		wrtSyncDataOprt(true);
	}

	private void wrtSyncDataOprt(boolean start) {
		byte[] syncNormal = { 1 };
		if (!start) {
			syncNormal[0] = 0;
		}
		// Only arms isSyncBegin and enables notifications. The start byte itself is written from
		// the receiver once the enable succeeds.
		isSyncBegin = true;
		setCharacteristicNotificatioinByUuid(
				BleConst.DATA_SYNC_SERVICE_UUID,
				BleConst.DATA_SYNC_DATA_CHA_UUID);
	}

	@Override
	public void beginMeasuring(short mICTDeviceCheckupParamQ,
			int mICTDeviceCollectTypeQ,
			ICTBandMeasureListener mICTBandMeasureListener) throws Exception {
		beginMeasuring(mICTDeviceCheckupParamQ, mICTDeviceCollectTypeQ, mICTBandMeasureListener, null);
	}

	@Override
	public void beginMeasuring(
			short mICTDeviceCheckupParam, int mICTDeviceCollectType,
			ICTBandMeasureListener mICTBandMeasureListener,
			ICTBandMeasureExceptionListener mICTBandMeasureExceptionListener)
			throws Exception {
		checkPwdConState();
		if ((null == mICTBandMeasureListener)) {
			throw new IllegalArgumentException("参数为空异常!");
		}
		// At least one of the low three parameter bits must be set. Collect type 0 means
		// continuous and 1 means single. A 60-second timeout posts delivery of whatever has been
		// collected by then.
		if ((mICTDeviceCheckupParam & 0x07) == 0) {
			throw new IllegalArgumentException("");
		}
		if ((mICTDeviceCollectType != 0) && (mICTDeviceCollectType != 1)) {
			throw new IllegalArgumentException("");
		}
		collectDatas = new ArrayList<BodyInfoBean>();
		this.mICTBandMeasureListener = mICTBandMeasureListener;
		this.mICTBandMeasureExceptionListener = mICTBandMeasureExceptionListener;
		measureParameter = mICTDeviceCheckupParam;
		if (mICTDeviceCollectType == 0) {
			isSingleCollect = false;
		} else {
			isSingleCollect = true;
		}
		isBeginMeasuring = true;
		startCollectCheckupData(mICTDeviceCheckupParam,
				(byte) mICTDeviceCollectType);
		mHandler.postDelayed(mDelayRunnable, 60000);
	}

	/**
	 * Writes three bytes: the two bytes of the parameter mask from short2Byte, then the collect
	 * type.
	 */
	public void startCollectCheckupData(short mCheckupQ, byte mCollectTypeQ) {
		byte[] param = new byte[] { 0, 0, 0 };
		param[0] = ByteUtil.short2Byte(mCheckupQ)[0];
		param[1] = ByteUtil.short2Byte(mCheckupQ)[1];
		param[2] = mCollectTypeQ;
		writeCharacteristic(BleConst.CHECKUP_SERVICE_UUID,
				BleConst.CHECKUP_PARAM_CHA_UUID, param);
	}

	@Override
	public void stopMeasuring() throws Exception {
		checkPwdConState();
		if (null != collectDatas) {
			collectDatas = null;
		}

		mHandler.removeCallbacks(mDelayRunnable);
		mHandler.removeMessages(0);
		if (null != mICTBandMeasureListener) {
			mICTBandMeasureListener = null;
		}
		if (null != mICTBandMeasureExceptionListener) {
			mICTBandMeasureExceptionListener = null;
		}

		// The zero parameter write is sent after isBeginMeasuring is cleared, so its success does
		// not enable result notifications again.
		isBeginMeasuring = false;
		startCollectCheckupData((short) 0x00, (byte) 0x00);
	}

	@Override
	public void sendMonitorToICTBand(MonitorBean mMonitorBean,
			ICTBandsendMonitorStateListener mICTBandsendMonitorStateListener)
			throws Exception {
		checkPwdConState();
		if (null == mMonitorBean || null == mICTBandsendMonitorStateListener) {
			throw new IllegalArgumentException("参数为空异常");
		}

		this.mICTBandsendMonitorStateListener = mICTBandsendMonitorStateListener;
		// Builds a '#'-framed, '|'-separated monitor template. The leading "00" is later replaced
		// by the 2-byte length of the text after it. The fields are interval, start and end time
		// as HH:mm, parameter bits, fixed fields, pause, remote type and monitor ID. For example,
		// paramType 5 becomes "101", and monitor ID 7 always uses "110".
		StringBuffer sb = new StringBuffer();
		sb.append("#"
				+ mMonitorBean.getTimeinterval()
				+ "|");
		int start = mMonitorBean.getStartTime();
		int end = mMonitorBean.getEndTime();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(new Date());
		String nowStart = DateUtil.doubleChangeTime((double) start);
		String nowEnd = DateUtil.doubleChangeTime((double) end);

		String startTime = nowStart.substring(11,16);
		String endTime = nowEnd.substring(11,16);

		if(endTime.compareTo(startTime) < 0){
			sb.append(startTime+""+endTime+"|");
		}else {
			sb.append(startTime+"-"+endTime+"|");
		}

		// A template that is not paused is sent as 1, and a paused one as 0.
		int pause = mMonitorBean.getIsPause() == 0 ? 1 : 0;
		sb.append("");
		if(mMonitorBean.getMonitorID() == 7){
			sb.append("110|");
		}else {
			sb.append(Integer.toBinaryString(mMonitorBean.getParamType()) + "|");
		}
		int emergencyID = mMonitorBean.getEmergencyParamID();
		sb.append("000|0|0|");
		StringBuffer sbBuffer1 = new StringBuffer();
		sb.append(pause);
		sb.append("|" + mMonitorBean.getDeviceRemoteType());
		sb.append("|" + mMonitorBean.getMonitorID());
		sb.append("|3600");
		emergencyID = mMonitorBean.getMonitorID();
		sb.append("|0|0|");
		sb.append("#");
		sbBuffer1.append("00");
		sbBuffer1.append(sb);
		byte[] bSendByte = ByteUtil
				.short2Byte((short) (sb.length()));
		monitorByteData = sbBuffer1.toString().getBytes();
		monitorByteData[0] = bSendByte[0];
		monitorByteData[1] = bSendByte[1];
		Log.w("TAG", "" + sbBuffer1.toString());
		crtMonitorByteTotallen = (short) monitorByteData.length;
		crtMonitorBytelen = 0;
		writeMonitorByteData();
	}

	/**
	 * Shared by the monitor and threshold transfers, so only one of them may be in progress at a
	 * time.
	 */
	private short crtMonitorBytelen = 0;
	private short crtMonitorByteTotallen = 0;
	private byte[] monitorByteData;

	/**
	 * Sends the next 20-byte slice; each write success calls this again. For example, 47 bytes go
	 * out as 0-20, 20-40 and 40-47, where the last length is 20+(47-60)=7. The fourth call sees 60
	 * ≥ 47 and reports success.
	 */
	private void writeMonitorByteData() {
		if (crtMonitorByteTotallen == 0) {
			return;
		}
		if (crtMonitorBytelen >= crtMonitorByteTotallen) {
			monitorByteData = null;
			if (null != mICTBandsendMonitorStateListener && !isAutoConnect) {
				mICTBandsendMonitorStateListener.sendMonitorState(0);
			}
			return;
		}
		crtMonitorBytelen += 20;
		short len = 20;
		if (crtMonitorBytelen >= crtMonitorByteTotallen) {
			len = (short) (20 + (crtMonitorByteTotallen - crtMonitorBytelen));
		}
		byte[] perLineData = ByteUtil.cutByte(monitorByteData,
				crtMonitorBytelen - 20, crtMonitorBytelen - 20 + len);
		writeCharacteristic(BleConst.MONITOR_TEMPLATE_SERVICE_UUID,
				BleConst.MONITOR_TEMPLATE_SET_CHA_UUID, perLineData);
	}

	/**
	 * Each threshold becomes its own text item, "00" plus index#low#a#b#high. ID 4 uses the
	 * less/little fields and the others little/big. The leading "00" becomes the 2-byte text
	 * length; for example, "00"+"3#10#20#30#40" gets length 13.
	 */
	@Override
		public void sendThresholdToICTBand(
				List<ThresholdBean> mThresholdBeans,
		ICTBandsendThresholdStateListener mICTBandsendThresholdStateListener)
				throws Exception {
		checkPwdConState();
		if (null == mThresholdBeans || mThresholdBeans.size() == 0
				|| null == mICTBandsendThresholdStateListener) {
			throw new IllegalArgumentException("参数为空异常");
		}
		int totalLen = mThresholdBeans.size();
		thresholdByteData = new byte[totalLen][];

		for (int i = 0; i < totalLen; i++) {
			StringBuffer sb = new StringBuffer("00");
			ThresholdBean mThresholdBean = mThresholdBeans.get(i);
			int index = BitUtils.getPosBitValue(
					mThresholdBean.getThresholdId(), 1) + 1;
			if (mThresholdBean.getThresholdId() == 4) {
				sb.append(index + "#" + (int) mThresholdBean.getLowLimt() + "#"
						+ (int) mThresholdBean.getLess() + "#"
						+ (int) mThresholdBean.getLittle() + "#"
						+ (int) mThresholdBean.getHighLimt());
			} else {
				sb.append(index + "#" + (int) mThresholdBean.getLowLimt() + "#"
						+ (int) mThresholdBean.getLittle() + "#"
						+ (int) mThresholdBean.getBig() + "#"
						+ (int) mThresholdBean.getHighLimt());
			}

			byte[] item = sb.toString().getBytes();
			byte[] returnLen = ByteUtil
					.short2Byte((short) (item.length - 2));
			item[0] = returnLen[0];
			item[1] = returnLen[1];

			thresholdByteData[i] = item;
		}
		crtMonitorByteTotallen = (short) totalLen;
		crtMonitorBytelen = 0;
		this.mICTBandsendThresholdStateListener = mICTBandsendThresholdStateListener;
		writeThresholdByteData();
	}

	private byte[][] thresholdByteData;

	/**
	 * Sends one threshold item per call and counts items, not bytes. When all items are sent, the
	 * counters are cleared and the listener gets 0.
	 */
	private void writeThresholdByteData() {
		if (crtMonitorByteTotallen == 0) {
			return;
		}
		if (crtMonitorBytelen >= crtMonitorByteTotallen) {
			crtMonitorBytelen = 0;
			crtMonitorByteTotallen = 0;
			thresholdByteData = null;
			if (null != mICTBandsendThresholdStateListener && !isAutoConnect) {
				mICTBandsendThresholdStateListener.sendThresholdState(0);
			}
			return;
		}
		try {
			Log.w(TAG, "writeThresholdByteData:"+ new String(
					thresholdByteData[crtMonitorBytelen], "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		writeCharacteristic(BleConst.SETTINGS_SERVICE_UUID,
				BleConst.SETTINGS_THRESHOLD_LIMIT_CHA_UUID,
				thresholdByteData[crtMonitorBytelen]);
		crtMonitorBytelen++;
	}

	// 发送用户信息到手环
	@Override
	public void sendUserInfoToICTBand(UserInfoBean mUserInfoBean,
			ICTBandsendUserInfoStateListener mICTBandsendUserInfoStateListener)
			throws Exception {
		// The user info frame is built in setBleAlarm(1). Its write success reports 0 through the
		// isSportGetData value 1.
		checkPwdConState();
		if (null == mUserInfoBean || null == mICTBandsendUserInfoStateListener) {
			throw new IllegalArgumentException("参数为空异常");
		}

		this.mICTBandsendUserInfoStateListener = mICTBandsendUserInfoStateListener;

		setBleAlarm(1, mUserInfoBean);
	}

	@Override
	public void sendUserIdToICTBand(
			long userId,
		    ICTBandSendUserIdStateListener mICTBandSendUserIdStateListener)
			throws Exception {
		checkPwdConState();
		if (null == mICTBandSendUserIdStateListener) {
			throw new IllegalArgumentException("参数为空异常");
		}
		this.mICTBandSendUserIdStateListener = mICTBandSendUserIdStateListener;

		byte[] uid = ByteUtil.long2Byte(userId);
		// Frame: '9', a 2-byte length of 11, then 0x0a, opcode 0x03 and 0x08, followed by the 8 id
		// bytes. The length counts every byte after the 3-byte header (3 + 8 = 11).
		byte[] userIdOp = { '9', 0, 11, (byte) 0x0a, (byte) 0x03, (byte) 0x08,
				uid[0], uid[1], uid[2], uid[3], uid[4], uid[5], uid[6], uid[7] };
		writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
				BleConst.WARNING_CHA_UUID, userIdOp);
		isSportGetData = 10;
		Log.w(TAG, "" + userId);
	}

	@Override
	public void readUserIdFromICTBand(
			ICTBandReadUserIdInfoListener mICTBandReadUserIdInfoListener)
			throws Exception {

		checkPwdConState();
		if (null == mICTBandReadUserIdInfoListener) {
			throw new IllegalArgumentException("参数为空异常");
		}
		this.mICTBandReadUserIdInfoListener = mICTBandReadUserIdInfoListener;
		byte[] userIdOp = {};
		writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
				BleConst.WARNING_CHA_UUID, userIdOp);
		// The reply arrives as a '9' notification with operation 2, which the receiver turns into
		// a long. Tag 9 has no write-success handling.
		isSportGetData = 9;
		Log.w(TAG, "");
	}

	@Override
	public void sendClearDataCmdToICTBand(ICTBandClearDataRetStateListener mICTBandClearDataRetStateListener) throws Exception {
		checkPwdConState();
		if(null == mICTBandClearDataRetStateListener){
			throw new IllegalArgumentException("参数为空异常");
		}
		this.mICTBandClearDataRetStateListener = mICTBandClearDataRetStateListener;
		byte[] userIdOp = {};
		writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
				BleConst.WARNING_CHA_UUID, userIdOp);
		// The result arrives as a '9' notification with operation 5.
		isSportGetData = 11;
		Log.w(TAG, "");
	}

	private void setBleAlarm(int type) {
		setBleAlarm(type, null);
	}
	/**
	 * Type 4 writes 0x04, type 3 writes 0x01, and type 2 enables notifications on the warning
	 * characteristic. Type 1 sends user info: a 3-byte header [0, len] followed by four [flag,
	 * 2-byte value] items for height, weight, age and sex. That gives 15 bytes with a length of
	 * 12.
	 */
	private void setBleAlarm(int type, UserInfoBean mUserInfoBean) {
		isSportGetData = type;
		if (type == 4) {
			byte[] sportOp = { 0x04 };
			writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
					BleConst.WARNING_CHA_UUID, sportOp);
		} else if (type == 3) {
			byte[] sportOp = { 0x01 };
			writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
					BleConst.WARNING_CHA_UUID, sportOp);
		} else if (type == 2) {
			setCharacteristicNotificatioinByUuid(
					BleConst.ALARM_SERVICE_UUID, BleConst.WARNING_CHA_UUID);
		} else if (type == 1) {

			byte[] totalOp;
			byte[] itemOp;

			ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
			try {
				mByteArrayOutputStream.write(new byte[] { 0x00, 0, 0 });
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			for (byte typeInfoFlag = 1; typeInfoFlag < 5; typeInfoFlag++) {
				itemOp = new byte[] { typeInfoFlag, 0, 0 };
				short value = 0;
				try {
					if (typeInfoFlag == 1) {
						value = mUserInfoBean.getHeight();
					} else if (typeInfoFlag == 2) {
						value = mUserInfoBean.getWeight();
					} else if (typeInfoFlag == 3) {
						value = mUserInfoBean.getAgevalue();
					} else if (typeInfoFlag == 4) {
						value = mUserInfoBean.getSex();
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					value = 0;
				}

				byte[] valByte = ByteUtil.short2Byte(value);
				itemOp[1] = valByte[0];
				itemOp[2] = valByte[1];
				try {
					mByteArrayOutputStream.write(itemOp);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			totalOp = mByteArrayOutputStream.toByteArray();
			byte[] len = ByteUtil.short2Byte((short) (mByteArrayOutputStream
					.size() - 3));
			totalOp[1] = len[0];
			totalOp[2] = len[1];

			writeCharacteristic(BleConst.ALARM_SERVICE_UUID,
					BleConst.WARNING_CHA_UUID, totalOp);
		}
	}

	private short isCheckupDataOk = 0;
	private short measureParameter = 0;
	private boolean isSingleCollect = false;
	private boolean isSyncBegin = false;
	private boolean isBeginMeasuring = false;
	private List<BodyInfoBean> collectDatas;
	/**
	 * Fires 60 seconds after beginMeasuring unless a single-mode result cancels it first. It
	 * delivers whatever collectDatas holds.
	 */
	private Runnable mDelayRunnable = new Runnable() {

		@Override
		public void run() {
			mHandler.removeCallbacks(mDelayRunnable);
			mHandler.sendEmptyMessage(0);
		}
	};

	/**
	 * Reports the cached battery level at once. Clearing isElcReceved lets the next battery
	 * notification parse the module versions again.
	 */
	@Override
	public void getICTBandElec(
			ICTBandElecStateListener mICTBandElecStateListener)
			throws Exception {
		checkPwdConState();

		if (null == mICTBandElecStateListener) {
			throw new IllegalArgumentException("参数为空异常!");
		}
		isElcReceved = false;
		this.mICTBandElecStateListener = mICTBandElecStateListener;
		if (null != mConnectedICTDevice) {
			mICTBandElecStateListener.receiveElectronic(mConnectedICTDevice
					.getElecLevel());
		}
	}
	private boolean isElcReceved = false;

	@Override
	public void changeICTBandName(String newName,
			ICTBandChangeNameListener mICTBandChangeNameListener)
			throws Exception {
		checkPwdConState();

		if (TextUtils.isEmpty(newName)) {
			throw new IllegalArgumentException("参数为空异常!");
		}
		this.mICTBandChangeNameListener = mICTBandChangeNameListener;
		// Names of 15 or more UTF-8 bytes are refused with -1 and nothing is written. For example,
		// five three-byte characters already make 15.
		if (newName.getBytes("UTF-8").length >= 15) {
			if (null != mICTBandChangeNameListener) {
				mICTBandChangeNameListener.changeBandName(-1);
			}
			return;
		}

		writeCharacteristic(BleConst.DEVICE_INFO_SERVICE_UUID,
				BleConst.DEVICE_INFO_NAME_CHA_UUID,
				newName.getBytes("UTF-8"));
	}

	/**
	 * Always calls back with null at once. Live sport data comes through warning notifications
	 * with command 0 instead.
	 */
	@Override
	public void getSportsData(ICTBandSportListener mICTBandSportListener)
			throws Exception {
		checkPwdConState();
		if (null == mICTBandSportListener) {
			throw new IllegalArgumentException("参数为空异常!");
		}
		mICTBandSportListener.receiveSportData(null);
	}

	private void checkFiremareVersion(){
			try {
				new HashMap<Object, Object>();
				// Builds a JSON body whose "parameters" entry is itself the JSON text of the
				// hardware and module versions, and posts it with the session id. On HTTP 200 with
				// result "0", the module list is sorted and downloading begins.
				HashMap<String, String> parMap = new HashMap<String, String>();
				parMap.put("deviceType", "Redhare");
				parMap.put("deviceHWVersion",mConnectedICTDevice.gethWVersion());
				parMap.put("redhare_MA_App",mConnectedICTDevice.getFirmwareMAVersion());
				parMap.put("redhare_MA_Boot",mConnectedICTDevice.getFirmwareMBVersion());
				parMap.put("redhare_MB_App",mConnectedICTDevice.getFirmwareMCVersion());
				parMap.put("redhare_MB_Boot",mConnectedICTDevice.getFirmwareMDVersion());
				parMap.put("redhare_MB_SD",mConnectedICTDevice.getFirmwareMEVersion());
				Gson gson = new Gson();
				String parMapStr = gson.toJson(parMap);
				HashMap<String, String> reMap = new HashMap<String, String>();
				reMap.put("parameters", parMapStr);
				String requestStr = gson.toJson(reMap);
				Log.d(TAG,requestStr);
				StringEntity stringEntity = new StringEntity(requestStr.toString(), "utf-8");

				stringEntity.setContentEncoding("UTF-8");
				stringEntity.setContentType("application/json");
				AbRequestParams params = new AbRequestParams();
				params.setmStringEntity(stringEntity);
				String url = "https://firmware.example:9091/plugins/ictService/getmultfirmware?jid=device@firmware.example/mobile&sid="
						+ sid;
				final String requestUrl = url;
				AbHttpUtil.getInstance(mContext).post(requestUrl,
						params,
						new AbStringHttpResponseListener() {
							@Override
							public void onSuccess(int statusCode, String response) {
									if(statusCode == 200){
										if (!TextUtils.isEmpty(response)){
											Gson gson = new Gson();
											MultFiremareVersionInfo mTest = null;
											try{
											mTest = gson.fromJson(response,MultFiremareVersionInfo.class);
											if(null != mTest && !mTest.getResult().equals("0")){
												Log.w(TAG,"getmultfirmwareinfo" + response);
											}else{
												List<FiremareModBean> mFiremareModBeanList = mTest.getInfo();
												if(null != mFiremareModBeanList && !mFiremareModBeanList.isEmpty()) {
													Collections.sort(mFiremareModBeanList, new MultFiremareModComparator());
													crtDownIndex = 0;
													downFiremareMod(mFiremareModBeanList);
												}
											}
										}catch (Exception e){
												e.printStackTrace();
											}
										}
								}
							}

							@Override
							public void onStart() {

							}

							@Override
							public void onFinish() {

							}

							@Override
							public void onFailure(int statusCode, String content, Throwable error) {
									Log.d("TAG",content);
							}
						});
			}catch (Exception e){
				e.printStackTrace();
			}
	}

	/**
	 * Downloads the modules one after another, each on a new thread, with crtDownIndex shared
	 * between them. A failure sets the index to -1 and stops. When all are done, updateTotalCnt is
	 * set and the list is copied into upgradeInfos, which makes updateFiremareCheck report 0.
	 */
	private void downFiremareMod(final List<FiremareModBean> firemareModBeanList) {
		Thread mDownThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String downURL = firemareModBeanList.get(crtDownIndex)
						.getDownURL();
				String fileName = downURL.substring(
						downURL.lastIndexOf("/") + 1,
						downURL.length());

				Log.d(TAG, "start downFiremareMod.url="
						+ downURL);

				int code = AbFileUtil.downloadUpdateFile(downURL, fileName,
						mContext, false);

				if (code == -1) {
					crtDownIndex = -1;
				} else {
					crtDownIndex++;
				}

				Log.d(TAG, "end downFiremareMod.crtDownIndex="
						+ crtDownIndex);
				if (crtDownIndex == -1) {
					Log.e(TAG, "downFiremareMod 下载过程 有问题!");
				} else if (crtDownIndex == firemareModBeanList.size()) {
					updateTotalCnt = firemareModBeanList.size();
					updateCrtCnt = 0;
					// Collections.copy needs a target at least as large as the source, so the
					// target is first filled with the same number of nulls.
					upgradeInfos = new ArrayList<FiremareModBean>(Arrays.asList(new FiremareModBean[firemareModBeanList.size()]));
					Collections.copy(upgradeInfos,firemareModBeanList);
				} else if (crtDownIndex < firemareModBeanList.size()) {
					downFiremareMod(firemareModBeanList);
				}
			}
		});
		mDownThread.start();
	}

	/**
	 * Reports 0 only after a full module set has been downloaded. Setting isUpdateFiremareChecked
	 * is what allows updateFiremare to run.
	 */
	@Override
	public void updateFiremareCheck(ICTBandCouldUpdateFirmwareCheckListener mICTBandCouldUpdateFirmwareCheckListener) throws Exception {
		checkPwdConState();
		if (null == mICTBandCouldUpdateFirmwareCheckListener) {
			throw new IllegalArgumentException("参数为空异常!");
		}
		isUpdateFiremareChecked = true;
		if (updateTotalCnt > 0) {
			mICTBandCouldUpdateFirmwareCheckListener.updateCheckState(0);
		} else {
			mICTBandCouldUpdateFirmwareCheckListener.updateCheckState(-1);
		}
	}

	/**
	 * Throws if no check was made. With modules ready, checkUpdateState begins uploading the first
	 * module.
	 */
	@Override
	public void updateFiremare(ICTBandCouldUpdateFirmwareListener mICTBandCouldUpdateFirmwareListener,String sid) throws Exception {
		this.sid = sid;
		checkPwdConState();
		checkIsUpdatedChecked();

		if (updateTotalCnt > 0) {
			this.mICTBandCouldUpdateFirmwareListener = mICTBandCouldUpdateFirmwareListener;

			isUpdating = false;
			checkUpdateState();
		}
	}

		private void checkIsUpdatedChecked() {
		if (!isUpdateFiremareChecked) {
			throw new IllegalStateException("请先检查是否有更新!");
		}
	}

	private int crtDownIndex = 0;

	private boolean isUpdating = false;
	private int updateTotalCnt = 0;
	private int updateCrtCnt = 0;
	private List<FiremareModBean> upgradeInfos;

	/**
	 * Records the file and enables notifications on the firmware characteristic. That success
	 * calls upgradeFirmare once, and its empty write makes the device send ready codes that drive
	 * startWrtFirmareFileData.
	 */
	public void upgradeStart(String fileName) {
		if (StringUtil.isEmpty(fileName)) {
			Log.w(TAG, "upgradeStart StringUtil.isEmpty(fileName)");
			return;
		}

		upgradeCrtFileName = fileName;
		isUpgradeStart = false;

		Log.e(TAG, "upgradeStart fileName=" + fileName);

		setCharacteristicNotificatioinByUuid(
				BleConst.FIRMWARE_SERVICE_UUID,
				BleConst.FIRMWARE_UPDATE_CHA_UUID);
	}

	private String upgradeCrtFileName = "";
	private boolean isUpdateFiremareChecked = false;
	private boolean isUpgradeStart = false;
	private volatile int frameFlagH = 0;

	/**
	 * Reads a frame flag from the second and third '_' segments of the file name, so the name must
	 * have at least three segments. It then sends the empty start write and closes any reader left
	 * from an earlier file.
	 */
	public int upgradeFirmare() {

		String[] nameStrs = upgradeCrtFileName.split("_");

		if ("".equalsIgnoreCase(nameStrs[1])) {
			if ("BOOT".equalsIgnoreCase(nameStrs[2])) {
				frameFlagH = 1;
			} else if ("APP".equalsIgnoreCase(nameStrs[2])) {
				frameFlagH = 0;
			}
		} else if ("".equalsIgnoreCase(nameStrs[1])) {
			if ("BOOT".equalsIgnoreCase(nameStrs[2])) {
				frameFlagH = 3;
			} else if ("APP".equalsIgnoreCase(nameStrs[2])) {
				frameFlagH = 2;
			} else if ("".equalsIgnoreCase(nameStrs[2])) {
				frameFlagH = 4;
			}
		}

		byte[] fileBytes = new byte[] {};
		writeCharacteristic(BleConst.FIRMWARE_SERVICE_UUID,
				BleConst.FIRMWARE_UPDATE_CHA_UUID, fileBytes);

		if (this.upgradeFileReader != null) {
			try {
				this.upgradeFileReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		upgradeFileReader = null;
		lastFrameBytes = null;
		lastFrameBytesCnt = 0;
		return 0;
	}

	/**
	 * Upload state: the file length, the open reader, the last frame sent (kept so ready code 3
	 * can resend it) and the payload bytes sent so far.
	 */
	private volatile long upgradeFileLen = 0;
	private volatile FileInputStream upgradeFileReader = null;
	private volatile byte[] lastFrameBytes = null;
	private volatile int lastFrameBytesCnt = 0;

	/**
	 * Ready code 2 reads up to 512 bytes and builds [2-byte length =
	 * payload+3][0x02][payload][CRC16 of the payload's CRC32]. For example, a full read gives
	 * length 515. Code 3 sends lastFrameBytes again unchanged. The file is opened lazily on the
	 * first code 2.
	 */
	private void startWrtFirmareFileData(int flag) {
		try {
			if (flag == 2) {
				if (this.upgradeFileReader == null) {
					this.upgradeFileLen = UpdateFileUtil.getFileLen(mContext,
							this.upgradeCrtFileName);
					this.upgradeFileReader = UpdateFileUtil
							.openUpgradeFile(mContext,
									this.upgradeCrtFileName);
				}

				if (upgradeFileLen <= 0) {
					Log.e(TAG, "固件文件长度为0");
					return;
				}

				byte[] dataBytes = new byte[512];
				int dataCntPerSend = 0;
				byte[] frameCntBytes = new byte[3];

				int read = this.upgradeFileReader.read(dataBytes);
				// At end of file, an empty frame is sent, the reader is released and auto-connect
				// mode is set. The next disconnect then rebinds and authenticates again, and the
				// time write that follows calls checkUpdateState for the next module.
				if (read == -1) {
					byte[] fileByte = {};
					writeCharacteristic(BleConst.FIRMWARE_SERVICE_UUID,
							BleConst.FIRMWARE_UPDATE_CHA_UUID, fileByte);

					if (null != this.upgradeFileReader) {
						this.upgradeFileReader.close();
					}
					upgradeFileReader = null;
					lastFrameBytes = null;
					lastFrameBytesCnt = 0;
					autoConnect();
					return;
				} else {
					dataCntPerSend = read;
					byte[] lengthBytes = ByteUtil
							.short2Byte((short) (dataCntPerSend + 3));
					frameCntBytes[0] = lengthBytes[0];
					frameCntBytes[1] = lengthBytes[1];
					frameCntBytes[2] = 2;

					byte[] frameContent = ByteUtil.cutByte(dataBytes, 0,
							dataCntPerSend);
					lastFrameBytes = ByteUtil.byteMerger(frameCntBytes,
							frameContent);

					byte[] crc16 = ByteUtil
							.short2Byte(CodecUtil.getCrc16(CodecUtil
									.getCrc32(frameContent)));
					lastFrameBytes = ByteUtil.byteMerger(lastFrameBytes,
							crc16);
					lastFrameBytesCnt += dataCntPerSend;
				}
			}

			Log.w(TAG, "lastFrameBytesCnt=" + lastFrameBytesCnt);
			if (mBluetoothLeService != null) {
				BluetoothGattCharacteristic gattCharacteristic = mBluetoothLeService
						.getCharacteristicByUuid(
								BleConst.FIRMWARE_SERVICE_UUID,
								BleConst.FIRMWARE_UPDATE_CHA_UUID);
				if (gattCharacteristic != null) {
					// Frames are written without response. Pacing comes from the device's ready
					// notifications, not from write confirmations.
					mBluetoothLeService.wirteCharacteristicOnNoResponse(
							gattCharacteristic, lastFrameBytes);
				} else {
					Log.e(TAG, "startWrtFirmareFileData失败！"
							+ BleConst.FIRMWARE_UPDATE_CHA_UUID
							.toString());
				}
			} else {
				Log.w(TAG, "startWrtFirmareFileData mBluetoothLeService != null");
			}

			// Progress for the current module is bytes sent ×100 / file length; for example, 1024
			// of 4096 gives 25. It goes out with the module position and total.
			float progress = lastFrameBytesCnt * 100f / upgradeFileLen;
			if (null != mICTBandCouldUpdateFirmwareListener) {
				
				mICTBandCouldUpdateFirmwareListener.updateProgress(
						updateCrtCnt, updateTotalCnt,
						(int) progress);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Must be called separately from destroyBandSDK, which leaves the receiver registered.
	 */
	public void cancelReceiver() {
		if (null != mContext) {
			try {
				mContext.unregisterReceiver(mGattUpdateReceiver);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Starts the next module by the file name at the end of its download URL and counts it as
	 * started. When every module has been started, it reports 0, which ends the upgrade.
	 */
	private void checkUpdateState() {
		Log.w(TAG, "checkUpdateState.updateCrtCnt="
				+ updateCrtCnt + " updateTotalCnt=" + updateTotalCnt);
		if (updateCrtCnt < updateTotalCnt) {
			String downURL = upgradeInfos.get(updateCrtCnt)
					.getDownURL();
			String fileName = downURL.substring(
					downURL.lastIndexOf("/") + 1,
					downURL.length());
			upgradeStart(fileName);

			updateCrtCnt++;
			isUpdating = true;
		} else {
			if (null != mICTBandCouldUpdateFirmwareListener) {
				mICTBandCouldUpdateFirmwareListener
						.updateResultState(0);
			}
		}
	}
	
	private String sid;
	
	private boolean isAutoConnect = false;
	/**
	 * Only sets the flag. The receiver's disconnect and authentication branches then reconnect and
	 * send the stored PIN without the caller.
	 */
	private void autoConnect() throws Exception {
		checkInit();
		isAutoConnect = true;
	}
}
