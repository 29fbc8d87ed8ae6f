/*
 * Wraps one LinphoneCore in a process-wide singleton. createAndStart builds the manager and
 * configures the core: codec logging, camera, ringtones and the call-log database. A timer then
 * posts core.iterate() to the UI thread every 100 ms. A telephony listener ends SIP calls when the
 * phone rings or goes off-hook, and sets max calls to zero until the GSM call returns to idle.
 * getInstance and getLc throw until createAndStart has run, and release stops the timer, the
 * listener and the core.
 */
package org.daldeza.sdk;

import android.content.Context;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cynonex.voip.CynonexVoiprcConfig;
import com.cynonex.voip.sdk.EVVoipConfig;
import com.cynonex.voip.sdk.EVVoipConstants;
import com.cynonex.voip.sdk.EVVoipManager;

import java.util.Timer;
import java.util.TimerTask;

import org.daldeza.LinphonePreferences;
import org.daldeza.UIThreadDispatcher;
import org.daldeza.core.LinphoneCore;
import org.daldeza.core.LinphoneCoreException;
import org.daldeza.core.LinphoneCoreFactory;
import org.daldeza.core.LinphoneCoreListener;
import org.daldeza.core.LinphoneCoreListenerBase;
import org.daldeza.core.LinphoneProxyConfig;
import org.daldeza.core.PayloadType;
import org.daldeza.mediastream.video.capture.hwconf.AndroidCameraConfiguration;
import org.daldeza.tools.H264Helper;

public class LinphoneManager {
	private static final String TAG = LinphoneManager.class.getSimpleName();
	private LinphoneCoreListener mListener = new LinphoneCoreListenerBase();

	private static LinphoneManager mInstance;
	private final String mCallLogDatabaseFile;
	private Timer mTimer;
	private LinphoneCore mCore;
	private TelephonyManager telephonyManager;
	/**
	 * Holds the SIP max-calls limit to restore once the GSM call ends; 0 means nothing is saved,
	 * so an original limit of 0 cannot be told apart from no saved value.
	 */
	private int savedMaxCallWhileGsmIncall;
	private PhoneStateListener mPhoneStateListener;

	protected LinphoneManager(Context context) {
		String basePath = context.getFilesDir().getAbsolutePath();
		mCallLogDatabaseFile = basePath + "/linphone_calllog";
	}

	/**
	 * mInstance is assigned before startLibLinphone runs, so getLc() works inside the phone
	 * listener and in the H264 call below; if core creation failed, getLc() returns null here.
	 */
	public final static synchronized LinphoneManager createAndStart(
			Context context) {
		if (mInstance != null)
			throw new RuntimeException("Linphone Manager is already initialized");

		mInstance = new LinphoneManager(context);
		mInstance.startLibLinphone(context);
		H264Helper.setH264Mode(H264Helper.MODE_OPENH264, getLc());
		return mInstance;
	}

	private synchronized void startLibLinphone(Context context) {
		LinphoneCoreFactory.instance().setLogCollectionPath(
				Environment.getExternalStorageDirectory().getAbsolutePath());
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// On RINGING, SIP calls are only hung up; on OFFHOOK they are hung up and new ones are
		// blocked; IDLE lifts the block.
		mPhoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					setGsmIdle(true); // Enable Linphone calls
					Log.i(TAG, "CALL_STATE_IDLE");
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					Log.i(TAG, "CALL_STATE_RINGING");
					// mCore stays null when createLinphoneCore threw, so each branch that touches
					// the core checks it first.
					if (getLc() != null) {
						getLc().terminateAllCalls();
					}
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					if (getLc() == null) {
						break;
					}
					getLc().terminateAllCalls();
					setGsmIdle(false); // Disable Linphone calls
					Log.i(TAG, "CALL_STATE_OFFHOOK");
					break;
				default:
					break;
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		// A LinphoneCoreException is only printed; the manager is still returned with mCore null
		// and no iterate timer.
		try {
			mCore = LinphoneCoreFactory.instance().createLinphoneCore(
					mListener,
					CynonexVoiprcConfig.getDefaultConfig(context),
					CynonexVoiprcConfig.getFactoryConfig(context), null, context);
			if (mCore != null) {
				// Debug is forced on just above, so the log-collection branch always runs.
				EVVoipConfig.setDebugEnabled(true);
				if (EVVoipConfig.isDebugEnabled()) {
					LinphoneCoreFactory.instance()
							.enableLogCollection(true);
					LinphoneCoreFactory.instance().setDebugMode(true,
							LinphoneManager.class.getSimpleName());
				}

				mCore.setUserAgent("a", EVVoipManager.getVersion());
				LinphonePreferences.instance().setContext(context);
				LinphonePreferences.instance().enableDeviceRingtone(true);
				for( PayloadType pt : mCore.getAudioCodecs() ){
					Log.i("MediaCodecs", pt.getMime()+"/"+pt.getRate()+" : "+mCore.isPayloadTypeEnabled(pt));
				}
				for( PayloadType pt : mCore.getVideoCodecs()){
					Log.i("MediaCodecs", pt.getMime()+"/"+pt.getRate()+" : "+mCore.isPayloadTypeEnabled(pt));							
				}
				setFrontCameraIfPossible(mCore);
				mCore.enableVideo(true, true);
				// Device ringtone was enabled a few lines earlier, so the core ring file is set to
				// null here.
				if (LinphonePreferences.instance().isDeviceRingtoneEnabled()) {
					mCore.setRing(null);
				} else {
					mCore.setRing(EVVoipConstants.getRinging(context));
				}
				mCore.setRingback(EVVoipConstants.getCalling(context));
				mCore.setCallLogsDatabasePath(mCallLogDatabaseFile);
				mCore.setCpuCount(Runtime.getRuntime().availableProcessors());
				mCore.migrateCallLogs();
				// The Timer fires on its own thread, and each tick hands iterate() to the UI
				// thread. The null check covers release() clearing mCore between dispatch and run.
				TimerTask lTask = new TimerTask() {
					@Override
					public void run() {
						UIThreadDispatcher.dispatch(new Runnable() {
							@Override
							public void run() {
								if (mCore != null) {
									mCore.iterate();
								}
							}
						});
					}
				};
				mTimer = new Timer("Linphone");
				mTimer.schedule(lTask, 0, 100);
			}
		} catch (LinphoneCoreException e) {
			e.printStackTrace();
		}
	}

	public synchronized static LinphoneManager getInstance() {
		if (mInstance == null)
			throw new RuntimeException(
					"Linphone Manager should be created before accessed");

		return mInstance;
	}

	public static final synchronized LinphoneCore getLc() {
		return getInstance().mCore;
	}

	public final static boolean isInstanciated() {
		return mInstance != null;
	}

	/**
	 * The timer is cancelled before the core is destroyed, so no new iterate ticks are scheduled
	 * against a destroyed core. mInstance is left unchanged.
	 */
	public void release() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (telephonyManager != null && mPhoneStateListener != null) {
			telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
			mPhoneStateListener = null;
		}
		if (mCore != null) {
			mCore.terminateAllCalls();
			mCore.destroy();
			mCore = null;
		}
	}

	private void setGsmIdle(boolean isIdle) {
		if (isIdle) {
			allowSIPCalls();
		} else {
			preventSIPCalls();
		}
	}

	/**
	 * Allow incoming calls
	 */
	private void allowSIPCalls() {
		// Example: the limit was 2 when the phone went off-hook; on idle it is set back to 2 and
		// the saved value is cleared. With nothing saved this is a no-op.
		if (savedMaxCallWhileGsmIncall == 0) {
			return;
		}
		getLc().setMaxCalls(savedMaxCallWhileGsmIncall);
		savedMaxCallWhileGsmIncall = 0;
	}

	/**
	 * Prevents incoming calls
	 */
	private void preventSIPCalls() {
		// The guard keeps repeated OFFHOOK events from replacing the saved limit with the 0 set
		// below.
		if (savedMaxCallWhileGsmIncall != 0) {
			return;
		}
		savedMaxCallWhileGsmIncall = getLc().getMaxCalls();
		getLc().setMaxCalls(0);
	}

	// 配置 SIP 端口
	private void setSipPort(int port) {
		// UDP and TCP share the given port, and TLS is set to -1.
		LinphoneCore.Transports lTransports = getLc().getSignalingTransportPorts();
		lTransports.udp = port;
		lTransports.tcp = port;
		lTransports.tls = -1;
		getLc().setSignalingTransportPorts(lTransports);
	}

	/**
	 * 建立账号
	 */
	public void buildAccount(final String name, final String passwd,
			final String displayName, final String domain, final int port)
			throws LinphoneCoreException {

		LinphonePreferences.AccountBuilder lAccountBuilder = new LinphonePreferences.AccountBuilder(
				mCore);
		lAccountBuilder.setUsername(name);
		lAccountBuilder.setPassword(passwd);
		lAccountBuilder.setDisplayName(displayName);
		lAccountBuilder.setDomain(domain);
		lAccountBuilder.setExpires("60");
		// 5060 is the standard SIP port, so no proxy is set for it. Any other port gives a proxy
		// of "domain:port", such as "host:5080".
		if (port != 5060) {
			lAccountBuilder.setProxy(domain + ":" + port);
		}
		lAccountBuilder.saveNewAccount();
	}

	/**
	 * 删除所有账号
	 */
	public void deleteAllAccount() {
		if (mCore != null) {
			// Each proxy config the core lists is removed; with no core, nothing happens.
			for (LinphoneProxyConfig lpc : mCore.getProxyConfigList()) {
				mCore.removeProxyConfig(lpc);
			}
		}
	}


	/**
	 * Camera index 0 is the default even if it faces backward. Later entries replace it when
	 * front-facing, so the last front camera wins. Example: [rear id 0, front id 1] selects 1.
	 * With one camera it is used as is, and with none the video device is left unchanged.
	 */
	private void setFrontCameraIfPossible(LinphoneCore core) {
		AndroidCameraConfiguration.AndroidCamera camerasList[] = AndroidCameraConfiguration.retrieveCameras();
		if (camerasList.length == 0) {
			return;
		}
		int defaultCamera = camerasList[0].id;
		if ( camerasList.length > 1 ) {			
			for (int i = 1; i < camerasList.length; i++) {
				if (camerasList[i].frontFacing) {
					defaultCamera = camerasList[i].id;	
				}
			}
		}
		core.setVideoDevice(defaultCamera);
	}
}
