package com.cg.shiwu.tiyuypd.util;

/**
 * 页明细
 */
public class PageDetail {
	/**声音文件名*/
	public String soundName;
	/** 图象左边框坐标*/
	public int imageX;
	/**图象上边框坐标*/
	public int imageY;
	/**图象高度*/
	public int height;
	/**图象宽度*/
	public int width;
	
}
