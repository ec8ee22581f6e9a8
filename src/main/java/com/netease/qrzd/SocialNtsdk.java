/*
 * Lets native game code share images through a social SDK and get the results back. initialize
 * checks which of three messaging apps are installed, caches the answers for hasShareApp, and
 * registers this object as the share-end listener, so it should run before those flags are read.
 * shareToFriend builds a ShareInfo whose channel depends on the fixed project id and the app type,
 * then hands it to SdkMgr. updateApi posts key updates to the UI thread, and onShareEnd passes
 * each share result on to NativeInterface.
 */
package com.netease.qrzd;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.netease.neox.NativeInterface;
import com.netease.ntsharesdk.OnShareEndListener;
import com.netease.ntsharesdk.ShareArgs;
import com.netease.ntsharesdk.ShareMgr;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;

public class SocialNtsdk implements OnShareEndListener
{
	static final public int SOCIAL_YIXIN = 1;
	static final public int SOCIAL_SINA_WEIBO = 2;
	static final public int SOCIAL_WEIXIN = 3;
	static final public int SOCIAL_FACEBOOK = 4;
	static final public int SOCIAL_INSTAGRAM = 5;
	static final public int SOCIAL_TWITTER = 6;

	private Activity m_context;
	/**
	 * Guards initialize so the package checks and listener registration happen once, however often
	 * it is called.
	 */
	private boolean m_is_init = false;
	private boolean m_has_yixin = false;
	private boolean m_has_weibo = false;
	private boolean m_has_weixin = false;
	/**
	 * Picks which block of shareToFriend runs; with "g58kr" only the g58kr block executes.
	 */
	private String m_project_id = "g58kr";
	
	public SocialNtsdk(Activity context)
	{
		m_context = context;
	}

	public void initialize()
	{
		if(!m_is_init)
		{
			m_has_yixin = appInstalledOrNot("im.yixin");
			m_has_weixin = appInstalledOrNot("com.tencent.mm");
			m_has_weibo = appInstalledOrNot("com.sina.weibo");
			ShareMgr.getInst().setShareEndListener(this);
			m_is_init = true;
		}
	}

	/**
	 * Returns false if getPackageInfo throws for any reason, such as the package not being
	 * installed, and true otherwise.
	 */
	private boolean appInstalledOrNot (String packagename) 
	{ 
		boolean retval = true; 
		PackageManager packageManager = m_context.getPackageManager(); 
		try 
		{ 
		    packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES); 
		} 
		catch (Exception e) 
		{ 
		    retval = false; 
		} 
		
		return retval; 
	} 

	/**
	 * Only YIXIN, SINA_WEIBO and WEIXIN map to a name; any other type, Facebook included, yields
	 * null.
	 */
	public String getSharePlatform (int app_type)
	{
		String platform = null;

		if (app_type == SocialNtsdk.SOCIAL_YIXIN)
		{
			platform = "Yixin";
		}
		else if(app_type == SocialNtsdk.SOCIAL_SINA_WEIBO)
		{
			platform = "Weibo";
		}
		else if(app_type == SocialNtsdk.SOCIAL_WEIXIN)
		{
			platform = "Weixin";
		}

		return platform;
	}

	/**
	 * Reads flags filled in by initialize, so before that call every type reports false.
	 */
	public boolean hasShareApp(int app_type)
	{
		boolean has_app = false;
		
		if(app_type == SocialNtsdk.SOCIAL_YIXIN)
		{
			has_app = m_has_yixin;
		}
		else if(app_type == SocialNtsdk.SOCIAL_WEIXIN)
		{
			has_app = m_has_weixin;
		}
		else if(app_type == SocialNtsdk.SOCIAL_SINA_WEIBO)
		{
			has_app = m_has_weibo;
		}
		else
		{
			has_app = false;
		}
		
		return has_app;
	}

	/**
	 * The project-id checks are separate ifs, but each compares against a different literal, so at
	 * most one block sends a share; the method returns true in every case.
	 */
	public boolean shareToFriend(int app_type , String title, String message, String image_path, String web_link, boolean cycle)
	{

		/*
		 * 接入渠道代码
		 * 
		 * 微信(107) 微信朋友圈(124) qq(117) qq空间(118) 微博(109) neteasy(权限资源问题有待验证)(112)
		 * twitter(111) facebook(108) google+(115)
		 * 
		 * google游戏(120) line(119)
		 */
		if (m_project_id.equals("g58hmt"))
		{
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setShareChannel(108);
			shareInfo.setImage(image_path);
			SdkMgr.getInst().ntShare(shareInfo);
		}

		if (m_project_id.equals("g58kr")) 
		{
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setType("TYPE_IMAGE");

			// Instagram gets the file path, while other types get a Bitmap decoded from that file,
			// which is null if decoding fails.
			if (app_type == SOCIAL_INSTAGRAM)
			{
				shareInfo.setShareChannel(121);
				shareInfo.setImage(image_path);
			} 
			else 
			{
				shareInfo.setShareChannel(108);
				Bitmap bmp = BitmapFactory.decodeFile(image_path);
				shareInfo.setShareBitmap(bmp);
			}

			SdkMgr.getInst().ntShare(shareInfo);
		}

		if (m_project_id.equals("g58jp"))
		{
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setType("TYPE_IMAGE");

			if (app_type == SOCIAL_TWITTER)
			{
				shareInfo.setShareChannel(111);
			}
			else 
			{
				shareInfo.setShareChannel(108);
			}
			shareInfo.setImage(image_path);
			SdkMgr.getInst().ntShare(shareInfo);
		}

		if (m_project_id.equals("g58as")) 
		{
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setType("TYPE_IMAGE");

			if (app_type == SOCIAL_INSTAGRAM) 
			{
				shareInfo.setShareChannel(121);
			}
			else if (app_type == SOCIAL_FACEBOOK) 
			{
				shareInfo.setShareChannel(108);
			}

			shareInfo.setImage(image_path);
			SdkMgr.getInst().ntShare(shareInfo);
		}

		return true;
	}

	public void updateApi(int app_type, String key)
	{
		// The key is copied to a final local so the anonymous Runnable can capture it.
		final String mkey = key;

		final String platform = getSharePlatform(app_type);
		// A null platform means nothing is posted to the UI thread.
		if(platform != null)
		{
			m_context.runOnUiThread(new Runnable()
			{
			    public void run()
			    {
					ShareMgr.getInst().updateApi(mkey, platform);
			    }
			});
		}
	}

	private final static int MAX_SHARE_SIZE = 1280;
	private Bitmap checkShareBitmap(Bitmap bitmap)
	{
		Bitmap result = bitmap;
		
		if(result != null)
		{
			int width = result.getWidth();
			int height = result.getHeight();
		
			// Scales so the longer side is at most 1280, e.g. 2560x1440 gives k = 0.5 and
			// 1280x720; smaller images come back unchanged.
			float k =  MAX_SHARE_SIZE / (float) Math.max(width, height);
			if(k < 1)
			{
				width = (int) (width * k);
				height = (int) (height * k);
				result = Bitmap.createScaledBitmap(bitmap, width, height, false);
				// Once scaled, the input bitmap is recycled, so callers must use only the returned
				// one.
				bitmap.recycle();
			}
		}

		return result;
	}

	private final static int THUMB_SIZE = 150;
	private Bitmap getThumbBitmap(Bitmap bitmap)
	{
		Bitmap result = bitmap;

		if(result != null)
		{
			int width = result.getWidth();
			int height = result.getHeight();
		
			// A 300x200 image gives k = 0.5 and a filtered 150x100 thumbnail; the input is not
			// recycled, so the caller keeps ownership of both.
			float k =  THUMB_SIZE / (float) Math.max(width, height);
			if(k < 1)
			{
				width = (int) (width * k);
				height = (int) (height * k);

				result = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
		}
		
		return result;
	}

	public void onShareEnd(String pf, int code, ShareArgs extras)
	{
    	Log.i("SocialNtsdk", "onShareEnd" + "  pf:" + pf + ", result:" + code + ", reason:" + extras.getFailMsg());

        // A null failure message becomes an empty string before the native call; extras itself
        // must be non-null, since the log line already calls it.
        String reason = extras.getFailMsg();
        if(reason == null)
        {
            reason = "";
        }
        NativeInterface.NativeOnShareEnd(0, code, reason);
	}

}
