/*
 * Reads the line number and maps the subscriber ID to a carrier name, both through the
 * TelephonyManager obtained at construction.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {
	private TelephonyManager telephonyManager;
	private String subscriberId;

	public PhoneInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getPhoneNumber()
	{
		return telephonyManager.getLine1Number();
	}
	
	public String getOperatorName() {
		String operator = null;
		subscriberId = telephonyManager.getSubscriberId(); // 获取imsi码
		// Returns null when no subscriber ID is available or its first five digits match none of
		// the four prefixes checked.
		if (subscriberId != null) {
			// 判断移动联通
			if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
				operator = "中国移动";
			}

			else if (subscriberId.startsWith("46001")) {
				operator = "中国联通";
			} else if (subscriberId.startsWith("46003")) {

				operator = "中国电信";
			}
		}
		
		return operator;
	}
}
