package com.cg.shiwu.tiyuypd.util;

/**
 * 一些程序中重复用到的公共常量信息
 */
public class Constant {

	/**应用名称*/
	public static final String APPNAME="宝宝识体育用品";
	/** SD 卡的临时文件夹 */
	public static final String SDCAR_TEMP_PATH = "/sdcard/learntiyuypd/temp";
	/**数据库路径(内)*/
	public static final String DB_PATH = "/data/data/com.cg.shiwu.tiyuypd/databases/";
	/**导航页*/
	public static final String DAOHANG ="nbStory.sqlite";
}
