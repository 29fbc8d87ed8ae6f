/*
 * Uploads an image to an OSS bucket, reports the result back on the main thread, and resolves a
 * stored file id to an image URL. An upload first fetches its settings from the backend in an
 * AsyncTask. When retCode is "0", it replaces the static endpoint, bucket, callback URL and
 * directory, builds an OSSClient from the returned STS credentials, and puts the local file or
 * bitmap under a random key. Success, failure and hide-progress events travel as Messages to a
 * main-looper Handler, which calls the listeners most recently passed to getInstance. All state is
 * static, so getInstance should run before an upload so that the Context and listeners are set.
 */
package com.fennotec.pontexlife.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onImgUrlListener;
import com.fennotec.pontexlife.module.intefce.onOSSDataLister;
import com.fennotec.pontexlife.module.intefce.ondissProgressListener;
import com.fennotec.pontexlife.module.service.OssService;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.JSONUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSUpLoadFile
{
	/**
	 * Created once under double-checked locking; later getInstance calls never replace it, so
	 * mContext keeps the Context from the first call.
	 */
	private static OSSUpLoadFile ossUpLoadFile;                           //实例
	private static Context mContext;                                      //上下文内存引用
	private static OSSClient oss;                                         //OSSClient 实例
	private static onOSSDataLister onOSSDataLister;                       //OSS监听
	private static ondissProgressListener progressListener;				  //隐藏进度条接口监听
	private static TbMessage tbMessage;                                   //返回数据
	private static onImgUrlListener onImgUrlListener;					  //根据图片ID获取URL监听
	/**
	 * These four defaults are overwritten with server values on each successful settings fetch,
	 * and postToOss reads whatever values are current at upload time.
	 */
	private static String bucketName = "example-bucket";				  //桶名称
	private static String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";//使用STS鉴权的请求地址
	private static String callback = "http://203.0.113.10:8001/platproxy/file/aliyunOssCallBack";
	private static String dir = "fm/image/20190528/";


	/**
	 * 构造函数，初始化上下文
	 * @param context
	 */
	private OSSUpLoadFile(Context context)
	{
		mContext = context;
	}

	/**
	 * 生成实例(外部调用)
	 * @param context
	 * @return
	 */
	public static OSSUpLoadFile getInstance(Context context)
	{
		return getInstance(context, null, null);
	}

	/**
	 * 单例生成 OSSUpLoadFile 实例
	 * @param context
	 * @param dataLister
	 * @return
	 */
	public static OSSUpLoadFile getInstance(Context context, onOSSDataLister dataLister, ondissProgressListener listener)
	{
		if (ossUpLoadFile == null)
		{
			synchronized (OSSUpLoadFile.class)
			{
				if (ossUpLoadFile == null)
				{
					ossUpLoadFile = new OSSUpLoadFile(context);
				}
			}
		}

		// Set on every call, outside the lock, so the one-argument getInstance sets both listeners
		// to null; the Handler calls them directly, so they must be non-null when an upload or
		// settings result arrives.
		onOSSDataLister = dataLister;
		progressListener = listener;

		return ossUpLoadFile;
	}

	/**
	 * 校验 OSS 请求参数，按图片上传
	 * @param filePathOrName	上传文件的本地路径
	 */
	public static void doQueryAliyunOssConf(String filePathOrName)
	{
		// Uses type "0", the only type handled, with no bitmap, so the file at the given path is
		// uploaded.
		doQueryAliyunOssConf("0", filePathOrName, null);
	}

	/**
	 * 校验 OSS 请求参数
	 * @param fileType			文件的类型，仅处理图片上传: 0
	 * @param filePathOrName    上传文件的本地路径
	 * @param headImage         要上传的图片，为空时上传本地文件
	 */
	public static void doQueryAliyunOssConf(String fileType, final String filePathOrName, final Bitmap headImage)
	{
		// Any other type does nothing: no request is sent and no listener is called.
		if ("0".equals(fileType))  //图片上传
		{
			new AsyncTask<Void, Void, String>()
			{
				@Override
				protected String doInBackground(Void... arg0)
				{
					// Runs off the main thread; onPostExecute runs on the main thread, so the
					// parsing below and the start of the upload happen there.
					return OssService.doQueryAliyunOssConf2("A", "W");
				}

				@Override
				protected void onPostExecute(String result)
				{
					super.onPostExecute(result);
					if (result != null)
					{
						try
						{
							JSONObject jsonObject = new JSONObject(result);
							// getString and getJSONObject throw JSONException when a key is
							// missing, which lands in the catch below and only hides the progress.
							String retCode = jsonObject.getString("retCode");
							JSONObject data = jsonObject.getJSONObject("data");
							if ("0".equals(retCode))
							{
								// The fields are written before initOSSClient runs, because it and
								// postToOss read them.
								endpoint = toHttpsEndpoint(JSONUtils.getJSONString(data, "endpoint"));
								bucketName = JSONUtils.getJSONString(data, "bucketName");
								callback = JSONUtils.getJSONString(data, "callback");
								dir = JSONUtils.getJSONString(data, "dir");
								String accessKeyId = JSONUtils.getJSONString(data, "accessKeyId");
								String accessKeySecret = JSONUtils.getJSONString(data, "accessKeySecret");
								String securityToken = JSONUtils.getJSONString(data, "securityToken");
								JSONUtils.getJSONString(data, "expiration");
								initOSSClient(accessKeyId, accessKeySecret, securityToken, filePathOrName, headImage);
							}
							else
							{
								// A nonzero retCode only hides the progress; onOSSFailure is not
								// called on this path.
								dissProgree();
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							dissProgree();
						}

					}
					else
					{
						NDToast.showToast("OSS图片上传校验失败");
						dissProgree();
					}
				}

			}.execute();
		}
	}

	/**
	 * 将 OSS 请求地址统一为 https 协议
	 * @param value		服务端返回的请求地址
	 * @return
	 */
	private static String toHttpsEndpoint(String value)
	{
		// A null or empty value is returned unchanged.
		if (TextUtils.isEmpty(value))
		{
			return value;
		}
		String trimmed = value.trim();
		if (trimmed.regionMatches(true, 0, "http://", 0, 7))
		{
			return "https://" + trimmed.substring(7);
		}
		if (!trimmed.contains("://"))
		{
			return "https://" + trimmed;
		}
		return trimmed;
	}

	/**
	 * 初始化 OSSClient 并开始上传
	 * @param accessKeyId			STS AccessKeyId
	 * @param accessKeySecret		STS AccessKeySecret
	 * @param securityToken			STS SecurityToken
	 * @param filepathOrName		上传文件的本地路径
	 * @param headImage				要上传的图片
	 */
	private static void initOSSClient(String accessKeyId, String accessKeySecret, String securityToken, String filepathOrName,  Bitmap headImage)
	{
		// Each upload builds a new client from the STS triple just fetched, replacing the previous
		// client in the static field.
		OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
		conf.setSocketTimeout(15 * 1000); // socket超时，15秒
		conf.setMaxConcurrentRequest(8); // 最大并发请求数
		conf.setMaxErrorRetry(2); // 失败后最大重试次数
		oss = new OSSClient(mContext, endpoint, credentialProvider, conf);

		postToOss(filepathOrName, headImage);
	}


	/**
	 * 开始准备上传
	 * @param filepathOrName
	 */
	private static void postToOss(final String filepathOrName, final Bitmap headImage)
	{
		//生成上传文件的随机名称
		String suffix = getFileNameWithSuffix(filepathOrName);
		// The key is dir, plus what AES.getMD5 returns for a dashless random UUID, plus the
		// suffix; if that call throws, uuid stays empty and the key is only dir plus the suffix.
		String uuid = "";
		try
		{
			uuid = AES.getMD5(UUID.randomUUID().toString().replace("-", ""));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String fileNameOnOss = dir + uuid + suffix;//文件随机生成

		PutObjectRequest put;
		// When a bitmap is given, its JPEG bytes are uploaded under a ".jpg" key, whatever the
		// suffix of the local path.
		if (headImage != null && !headImage.equals(""))
		{
			put = new PutObjectRequest(bucketName, dir + uuid + ".jpg", getBitmapByte(headImage));
		}
		else
		{
			//上传本地文件
			put = new PutObjectRequest(bucketName, fileNameOnOss, filepathOrName);
		}

		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>()
		{
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize)
			{
			}
		});

		//设置回调参数
		Map<String, String> callbackParam = new HashMap<String, String>()
		{
			{
				// OSS calls this URL after storing the object, and that server's reply becomes the
				// callback return body read in onSuccess; OSS fills the ${...} placeholders with
				// the object key, size, MIME type and image dimensions.
				put("callbackUrl", callback);
				put("callbackBody", "filename=${object}&size=${size}&mimeType=${mimeType}&height=${imageInfo.height}&width=${imageInfo.width}");
			}
		};
		put.setCallbackParam(callbackParam);

		// asyncPutObject returns at once and later invokes one of the two callbacks; both forward
		// their result through the main-looper handler, so the listeners run on the main thread.
		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
		{
			@Override
			public void onSuccess(PutObjectRequest request, final PutObjectResult result)
			{
				Log.d("PutObject", "UploadSuccess");
				Log.d("ETag", result.getETag());
				Log.d("RequestId", result.getRequestId());
				Log.d("CallbackReturnBody", result.getServerCallbackReturnBody());

				// A short-lived thread parses the callback reply and posts the message.
				new Thread()
				{
					@Override
					public void run()
					{
						try
						{
							// The "fileId" in the callback reply is what reaches onOSSSuccess. If
							// the reply is not JSON, the generic upload error is delivered as a failure.
							JSONObject jsonObject = new JSONObject(result.getServerCallbackReturnBody());
							String fileId = JSONUtils.getJSONString(jsonObject, "fileId");
							// The 10 ms sleep only delays delivery; if the thread is interrupted
							// here, no message is sent and no listener is called.
							Thread.sleep(10);
							Message msg = new Message();
							TbMessage tb = new TbMessage();
							tb.setFileID(fileId);
							tb.setFilePath(filepathOrName);
							// 0x000 selects the handler's success branch, which passes the fileId
							// and the original local path to onOSSSuccess.
							msg.what = 0x000;
							msg.obj = tb;

							handler.sendMessage(msg);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							TbMessage tb = new TbMessage();
							tb.setRawMessage(mContext.getResources().getString(R.string.uploadphoto_error));
							handler.sendMessage(handler.obtainMessage(0x001, tb));
						}
					}
				}.start();
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException)
			{
				// 请求异常

				if (clientExcepion != null)
				{
					clientExcepion.printStackTrace(); // 本地异常如网络异常等
				}
				if (serviceException != null)
				{
					Log.e("ErrorCode", serviceException.getErrorCode());
					Log.e("RequestId", serviceException.getRequestId());
					Log.e("HostId", serviceException.getHostId());
					Log.e("RawMessage", serviceException.getRawMessage()); // 服务异常
				}
				new Thread()
				{
					@Override
					public void run()
					{
						try
						{
							Thread.sleep(10);
							Message msg = new Message();
							TbMessage tb = new TbMessage();
							// A service exception delivers the server's raw message; a client-side
							// error alone, such as a network failure, delivers the generic
							// uploadphoto_error string.
							tb.setRawMessage(serviceException == null ? mContext.getResources().getString(R.string.uploadphoto_error) : serviceException.getRawMessage());
							msg.what = 0x001;
							msg.obj = tb;
							handler.sendMessage(msg);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
				}.start();
			}
		});

	}

	/**
	 * 从路径URL文件名中获取到文件后缀名
	 *
	 * @param pathandname
	 * @return
	 */
	private static String getFileNameWithSuffix(String pathandname)
	{
		// Only an existing local file yields its own suffix; a missing path or a dotless name
		// gives ".jpg". For example, "/sdcard/a/photo.png" gives ".png" and "/sdcard/a/x.tar.gz"
		// gives ".gz".
		File file = new File(pathandname);
		if (file.exists())
		{
			String fullFileName = file.getName();
			int dotIndex = fullFileName.lastIndexOf(".");
			if (dotIndex < 0)
			{
				return ".jpg";
			}
			return fullFileName.substring(dotIndex);
		}
		else
		{
			return ".jpg";
		}

	}

	/**
	 * 把Bitmap资源 转换成byte数组
	 *
	 * @param bitmap
	 * @return
	 */
	public static byte[] getBitmapByte(Bitmap bitmap)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 100; closing a ByteArrayOutputStream does not affect toByteArray, so the
		// bytes are still returned after close.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		try
		{
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	/**
	 * 根据FileId获取到图片实体URL
	 *
	 * @param FileId
	 */
	public static void getOssImageInfo(final String FileId, final ImageView imgView)
	{
		// The lookup runs in the background, and onPostExecute displays the image on the main
		// thread, where the ImageView must be touched.
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... arg0)
			{
				return OssService.getOssImageInfo(FileId);
			}

			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);
				if (result != null)
				{
					try
					{
						JSONObject jsonObject = new JSONObject(result);
						String retCode = jsonObject.getString("retCode");
						// A nonzero retCode leaves the view unchanged and shows no toast.
						if ("0".equals(retCode))
						{
							// getString throws when "url" is absent, which leads to the catch and
							// its toast; an empty url falls back to a fixed path built from FileId
							// twice, so the id "abc" ends in "/abc/abc.jpg".
							String url = jsonObject.getString("url");
							if (TextUtils.isEmpty(url))
							{
								String oldUrl = "http://img.example:81/wap_web/AttchMap/" + FileId + "/" + FileId + ".jpg";
								Log.e("img_oldUrl", oldUrl);
								ImageLoader.getInstance().displayImage(oldUrl, imgView);
							}
							else
							{
								Log.e("img_newUrl", url);
								ImageLoader.getInstance().displayImage(url, imgView);
							}
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						NDToast.showToast("图片加载失败，请刷新重试");
					}
				}
				else
				{
					NDToast.showToast("图片加载失败，请刷新重试");
				}

			}
		}.execute();

	}

	/**
	 * 根据FileId获取到图片实体URL
	 *
	 * @param FileId
	 */
	public static void getOssImageInfo(final String FileId, final onImgUrlListener listener)
	{
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... arg0)
			{
				return OssService.getOssImageInfo(FileId);
			}

			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);
				if (result != null)
				{
					try
					{
						JSONObject jsonObject = new JSONObject(result);
						String retCode = jsonObject.getString("retCode");
						if ("0".equals(retCode))
						{
							String url = jsonObject.getString("url");
							// The url is passed on as it is, even when empty; with a nonzero
							// retCode the listener is never called.
							listener.onImgUrl(url);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						NDToast.showToast("图片加载失败，请刷新重试");
					}
				}
				else
				{
					NDToast.showToast("图片加载失败，请刷新重试");
				}

			}
		}.execute();

	}

	/**
	 * 隐藏进度条
	 */
	private static void dissProgree()
	{
		// The hide-progress event reaches the handler through a new thread after a 1 ms sleep, and
		// the handler then calls progressListener.ondissProgress(true).
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(1);
					Message msg = new Message();
					msg.what = 0x002;

					handler.sendMessage(msg);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 消息处理，用来把结果带回主线程渲染UI
	 */
	private static Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Any other code is ignored; listener calls made through this handler run on the main
			// looper.
			switch (msg.what)
			{
				case 0x000://回调成功
					// The last delivered result is kept in the static tbMessage, but only msg.obj
					// is read here.
					tbMessage = (TbMessage) msg.obj;
					// onOSSSuccess always receives 0 as its first argument, and onOSSFailure
					// always receives 1.
					onOSSDataLister.onOSSSuccess(0, tbMessage.getFileID(), tbMessage.getFilePath());
					break;
				case 0x001://回调失败
					tbMessage = (TbMessage) msg.obj;
					onOSSDataLister.onOSSFailure(1, tbMessage.getRawMessage());
					break;
				case 0x002://隐藏进度条
					progressListener.ondissProgress(true);
					break;
			}


		}
	};

	/**
	 * 内部类，用来定义返回数据的内容
	 */
	static class TbMessage
	{
		/**
		 * Every field defaults to "", so a success message carries an empty RawMessage, and a
		 * failure message carries an empty FileID and FilePath.
		 */
		private String FileID = "";
		private String FilePath = "";
		private String RawMessage = "";

		public String getFileID()
		{
			return FileID;
		}

		public void setFileID(String fileID)
		{
			FileID = fileID;
		}

		public String getFilePath()
		{
			return FilePath;
		}

		public void setFilePath(String filePath)
		{
			this.FilePath = filePath;
		}

		public String getRawMessage()
		{
			return RawMessage;
		}

		public void setRawMessage(String rawMessage)
		{
			RawMessage = rawMessage;
		}
	}
}
