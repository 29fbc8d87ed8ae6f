package com.lanletec.blelib.service;

import android.content.Context;

import com.lanletec.blelib.model.BodyInfoBean;
import com.lanletec.blelib.model.ICTDeviceDetailsBean;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.model.ICTExceptionBean;
import com.lanletec.blelib.model.MonitorBean;
import com.lanletec.blelib.model.SportBean;
import com.lanletec.blelib.model.ThresholdBean;
import com.lanletec.blelib.model.UserInfoBean;

import java.util.List;
import java.util.UUID;

/**
 * Device operations report their outcome through the listener passed in rather than through a
 * return value, and every call can throw. Result codes handed to listeners use 0 for success
 * unless a listener says otherwise.
 */
public interface IBandService {
    public static interface State {
        /**
         * Failures are negative and success is 0. The values are not in sequence, because UNKNOWN
         * is -3, so test against the names rather than a range.
         */
        public static final int DENIED = -2;// 无权限
        public static final int FAIL = -1;// 操作失败
        public static final int SUCCESS = 0;// 操作成功
        public static final int UNKNOWN = -3;//未知
    }

    /**
     * These values match the syncType argument of ICTBandSyncDataListener.syncData.
     */
    public static interface SyncDataType {
        public static final int SYNC_DATA_TYPE_MONITOR_POINT = 0;// 监测点
        public static final int SYNC_DATA_TYPE_MONITOR_KEEP = 1;// 持续监测
    }

    /**
     * The constants are int, but beginMeasuring takes a short, so pass them cast, for example
     * (short) ICTBandMeasureType.SINGLE.
     */
    public static interface ICTBandMeasureType {
        public static final int MULTI = 0;//多指标测量
        public static final int SINGLE = 1;// 单指标测量
    }

    /**
     * @ClassName: ICTBandMeasureExceptionListener
     * @Description: 测量过程中可能出现的异常状况接口,如超出最大测量次数后无法再继续测量,则通知测量停止
     */
    public static interface ICTBandMeasureExceptionListener {
        /**
         * These are positive codes, separate from the negative State values, and they describe why
         * a measurement was stopped.
         */
        public static final int BATTERY_LOW = 1;// 电池处于低电状态
        public static final int MEASURE_ERR = 2;// 测量次数达到上限，停止测量

        /**
         * @Title: measureExceptionDatas
         * @Description: 测量结束,返回测量异常状态
         * @param exception    测量异常状况
         */
        public void measureExceptionDatas(ICTExceptionBean exception);
    }

    /**
     * Receives the outcome of sendWithPwdToBand; 0 means the password was accepted.
     */
    public static interface PasswordAuthenticationListener {
        /**
         * @Title: passwordAuthenticationState
         * @Description: 身份验证代理方法
         * @param state    0:鉴权成功 ，其他错误
         */
        public void passwordAuthenticationState(int state);
    }

    public interface ICTBandSportListener {
        /***
         * 返回运动数据
         *
         * @param sportData 运动数据
         */
        public void receiveSportData(SportBean sportData);
    }

    public interface ICTBandDetailsInfoListener {
        /***
         * 返回其他详细信息
         *
         * @param deviceDetailsInfo 其他详细信息
         */
        public void receiveICTBandInfo(ICTDeviceDetailsBean deviceDetailsInfo);
    }

    public interface ConnectedICTBandStateListener {
        /***
         * 连接ICT设备状态
         *
         * @param state 0代表成功，其他代表的错误。
         */
        public void connectedState(int state);
    }

    public interface ICTBandElecStateListener {
        /***
         * 返回电量
         *
         * @param elec 电量
         */
        public void receiveElectronic(int elec);
    }

    /**
     * syncData can report several stages of one sync, with state 0 to start, 1 to continue and 2
     * for status. syncDataFinish gives the overall state. The temperature keys documented here
     * differ from those for live measurement, so a parser shared by both must accept both
     * spellings.
     */
    public interface ICTBandSyncDataListener {
        /***
         * 同步设备数据
         *
         * @param syncType  0代表同步监测点，1代表同步持续性监测数据
         * @param resultDataList 数据数组
         * @param state  0开始监测数据，1继续监测数据，2返回监测数据状态 其他代表的错误。
         *
         * resultInfo格式 血压{"systolic":"120","diastolic":"80"} 血氧{"spo2H":"98","pr":"70"}
         * 额头腋下{"highestool":"36.0","highesttemp":"37.5"} 心率{"beatRate":"100"}
         * 血糖{"bs":"7.1"}
         */
        public void syncData(int syncType, List<BodyInfoBean> resultDataList, int state, int inter, String date);

        /**
         * @Title: syncDataFinish
         * @Description: 同步数据结果
         * @param state    这次数据同步的状态
         */
        public void syncDataFinish(int state);
    }

    /**
     * Receives the result of initWithVendorKey; 0 means validation passed.
     */
    public interface ICTBandListener {
        /***
         * 挑战设备结果
         *
         * @param validateResult 0代表验证成功，其他代表的错误。
         */
        public void validateResult(int validateResult);
    }

    /**
     * Receives scan results from either startScanningWithICTBandType or startScanWithICTBandType;
     * stopScanning ends the scan.
     */
    public interface DiscoveryICTBandListener {
        /**
         * @Title: discoveryICTBand
         * @Description: 发现ICT设备
         * @param ictDeviceScanBean
         */
        public void discoveryICTBand(ICTDeviceScanBean ictDeviceScanBean);
    }

    /**
     * Receives the results of beginMeasuring. The key names inside each result depend on the
     * measured parameter, as listed below.
     */
    public interface ICTBandMeasureListener {
        /***
         * 测量监测
         *
         * @param dataList 测量的数据数组
         *
         * resultInfo格式 血压{"systolic":"120","diastolic":"80"} 血氧{"spo2H":"98","pr":"70"}
         * 额头腋下{"hightool":"36.0","hightemp":"37.5"} 心率{"beatRate":"100"} 血糖{"bs":"7.1"}
         */
        public void measureDatas(List<BodyInfoBean> dataList);
    }

    public interface ICTBandChangeNameListener {
        /***
         * 修改ICT名称结果
         *
         * @param changeName 0代表修改成功，其他代表的错误。
         */
        public void changeBandName(int changeName);
    }

    public interface ICTBandGetMonitorDataFileListener {
        /***
         * 返回设备中监测数据文件
         *
         * @param monitorDataFileList 监测数据文件名列表
         */
        public void getMonitorDataFiles(List<String> monitorDataFileList);
    }

    public interface ICTBandDelMonitorDataFileListener {
        /***
         * 删除设备中监测数据文件
         *
         * @param delMonitorDataFileState 删除监测数据文件的结果
         */
        public void delMonitorDataFiles(int delMonitorDataFileState);
    }

    /**
     * Receives the result of sendMonitorToICTBand with a MonitorBean; 0 means success.
     */
    public interface ICTBandsendMonitorStateListener {
        /***
         * 发送到ICT设备的开关结果
         *
         * @param monitorState 0代表发送的开关结果，其他代表的错误。
         */
        public void sendMonitorState(int monitorState);
    }

    public interface ICTBandsendUserInfoStateListener {
        /***
         * 发送到ICT设备的用户信息
         *
         * @param userInfoState 0代表发送的个人信息结果，其他代表的错误。
         */
        public void sendUserInfoState(int userInfoState);
    }

    /**
     * Receives one result for the whole ThresholdBean list sent by sendThresholdToICTBand.
     */
    public interface ICTBandsendThresholdStateListener {
        /***
         * 发送到ICT设备的预警阀值结果
         *
         * @param thresholdState 0代表发送的预警阀值结果，其他代表的错误。
         */
        public void sendThresholdState(int thresholdState);
    }

    public interface ICTBandSendUserIdStateListener {
        /***
         * 发送到ICT设备的用户id
         *
         * @param userIdState 0代表发送的用户id结果，其他代表的错误。
         */
        public void sendUserIdState(int userIdState);
    }

    public interface ICTBandClearDataRetStateListener {
        /***
         * 发送清除数据指令给ICT设备的结果
         *
         * @param clearDataRetState 0代表发送清除数据指令的结果，其他代表的错误。
         */
        public void clearDataRetState(int clearDataRetState);
    }

    /**
     * The user ID is a long, matching the type sent by sendUserIdToICTBand.
     */
    public interface ICTBandReadUserIdInfoListener {
        /***
         * 读取数采器中存储的用户ID
         *
         * @param userId 数采器中存储的用户ID
         */
        public void readUserIdRetInfo(long userId);
    }

    /**
     * sendNum counts packets sent out of packageNum, while progress is on a 0 to 100 scale.
     * updateResultState reports the end state of the upgrade.
     */
    public interface ICTBandCouldUpdateFirmwareListener {
        /**
         * @Title: updateProgress
         * @Description: 设备固件升级过程中的升级进度
         * @param sendNum    当前发送包的序号
         * @param packageNum    一共需要发送多少包数据
         * @param progress    百分制进度
         */
        public void updateProgress(int sendNum, int packageNum, int progress);

        /**
         * @Title: updateResultState
         * @Description: 固件更新状态
         * @param state    升级状态
         */
        public void updateResultState(int state);
    }

    /**
     * Here 0 means an update is needed and 1 means it is not, so 0 is not a success code as it is
     * in the other listeners.
     */
    public interface ICTBandCouldUpdateFirmwareCheckListener {
        /**
         * @Title: updateCheckState
         * @Description: 固件是否需要更新
         * @param state    0需要更新，1不需要更新
         */
        public void updateCheckState(int state);
    }

    /**
     * @Title: initWithVendorKey
     * @Description: SDK初始化
     * @param context
     * @param vendorKey    SDK的证书
     * @param listener    监听器
     * @throws Exception
     */
    public void initWithVendorKey(Context context, String vendorKey, ICTBandListener listener) throws Exception;

    /**
     * @Title: destroyBandSDK
     * @Description: 销毁SDK
     * @throws Exception
     */
    public void destroyBandSDK() throws Exception;

    /**
     * @Title: requestAuthenticationPwd
     * @Description: 向数采器请求身份验证密码
     * @throws Exception
     */
    public void requestAuthenticationPwd() throws Exception;

    /**
     * @Title: sendWithPwdToBand
     * @Description: 发送密码到数采器端
     * @param pwd 密码
     * @param listener 监听器
     * @throws Exception
     */
    public void sendWithPwdToBand(String pwd, PasswordAuthenticationListener listener) throws Exception;

    /***
     * 扫描ICT设备
     *
     * @param bandTypes
     *            ICT设备类型
     * @param uuid
     *            ICT设备UUID
     * @param listener
     *            扫描ICT设备代理
     */
    public void startScanningWithICTBandType(int[] bandTypes, UUID[] uuid, DiscoveryICTBandListener listener)
            throws Exception;

    /***
     * 扫描ICT设备
     *
     * @param bandTypes
     *            ICT设备类型
     * @param discoveryICTBandListener
     *            扫描ICT设备代理
     */
    public void startScanWithICTBandType(int[] bandTypes, DiscoveryICTBandListener discoveryICTBandListener) throws Exception;

    /***
     * 停止扫描ICT设备
     */
    public void stopScanning();

    /***
     * 连接手环
     *
     * @param device
     *            配对设备
     * @param listener
     *            连接状态代理
     */
    public void connectICTBand(ICTDeviceScanBean device, ConnectedICTBandStateListener listener) throws Exception;

    /***
     * 断开连接
     */
    public void disconnectICTBand() throws Exception;

    /***
     * 读取数采器中存储的用户ID
     *
     * @param ictBandReadUserIdInfoListener
     *            返回用户ID
     */
    public void readUserIdFromICTBand(ICTBandReadUserIdInfoListener ictBandReadUserIdInfoListener) throws Exception;

    /**
     * 设置UserId
     *
     */
    public void sendUserIdToICTBand(long userId, ICTBandSendUserIdStateListener listener) throws Exception;


    /**
     * 同步时间
     *
     */
    public void syncTimeWithICTBand() throws Exception;

    /**
     * 清除数据
     *
     */
    public void sendClearDataCmdToICTBand(ICTBandClearDataRetStateListener ictBandClearDataRetStateListener) throws Exception;

    /***
     * 获得连接的设备
     *
     */
    public List<ICTDeviceDetailsBean> retrieveConnectedBand();

    /***
     * 同步设备数据
     *
     * @param listener
     *            返回同步数据
     */
    public void beginSyncData(ICTBandSyncDataListener listener) throws Exception;

    /***
     * 开始测量
     *
     * @param measureType
     *            测量类型(见ICTBandMeasureType)
     * @param time
     *            测量时间
     * @param listener
     *            返回测量结果
     */
    public void beginMeasuring(short measureType, int time, ICTBandMeasureListener listener) throws Exception;

    /**
     * Same as the three-argument form, but also takes a listener that is told when measuring stops
     * for low battery or because the measurement count limit was reached.
     */
    public void beginMeasuring(short measureType, int time, ICTBandMeasureListener callback, ICTBandMeasureExceptionListener errorListener) throws Exception;

    /***
     * 停止测量
     */
    public void stopMeasuring() throws Exception;

    /***
     * 获取手环中的监测数据文件
     *
     * @param listener
     *            返回文件列表
     */
    public void getMonitorDataFiles(ICTBandGetMonitorDataFileListener listener) throws Exception;

    /***
     * 删除手环数据文件
     *
     * @param dataFiles
     *            文件名
     */
    public void delMonitorDataFiles(List<String> dataFiles, ICTBandDelMonitorDataFileListener listener) throws Exception;

    /***
     * 检验是否有固件更新
     *
     * @param listener
     */
    public void updateFiremareCheck(ICTBandCouldUpdateFirmwareCheckListener listener) throws Exception;

    /***
     * 升级固件
     *
     * @param listener
     * @param firmwarePath
     *            固件文件路径
     */
    public void updateFiremare(ICTBandCouldUpdateFirmwareListener listener, String firmwarePath) throws Exception;

    /**
     * @Title: changeICTBandName
     * @Description: 修改ICT设备的名称
     * @param name
     * @param listener
     * @throws Exception
     */
    public void changeICTBandName(String name, ICTBandChangeNameListener listener) throws Exception;

    /***
     * 向设备发送用户信息
     *
     * @param BloodGlucoseBean
     *            用户信息
     * @param listener
     *            返回结果
     * @throws Exception
     */
    public void sendUserInfoToICTBand(UserInfoBean BloodGlucoseBean, ICTBandsendUserInfoStateListener listener)
            throws Exception;

    /***
     * 向设备发送预警阀值
     *
     * @param ucThresholds
     *            预警阀值 {base 基准值；biggest最大值；bigger
     *            稍大值 ；big 大 ；little 稍小值 ；less 小值；least：最小值；highLimit：高阀值；lowLimit
     *            ：低阀值 }
     * @param listener
     *            返回结果
     */
    public void sendThresholdToICTBand(List<ThresholdBean> ucThresholds, ICTBandsendThresholdStateListener listener)
            throws Exception;

    /***
     * 向设备发送监测设置
     *
     */
    public void sendMonitorToICTBand(MonitorBean monitors, ICTBandsendMonitorStateListener listener) throws Exception;

    /***
     * 获得电池电量
     *
     */
    public void getICTBandElec(ICTBandElecStateListener listener) throws Exception;

    /***
     * 获得手环详细信息
     *
     */
    public void getICTBandDetailsInfo(ICTBandDetailsInfoListener listener) throws Exception;

    /***
     * 获得运动数据
     *
     */
    public void getSportsData(ICTBandSportListener listener) throws Exception;
}
