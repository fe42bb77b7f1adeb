package com.lorlavik.app.event.common;

/**
 * 网络通信异常的情况
 */
public enum MsgEvent {

	// 网络未开启
	NETWORK_NOT_OPEN,

	// 连接超时
	NETWORK_TIME_OUT,

	// Web 服务器未响应
	SERVICE_NOT_FOUND,

	// Web 服务器返回错误
	SERVICE_ERRO

}
