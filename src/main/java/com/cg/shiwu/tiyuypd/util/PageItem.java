package com.cg.shiwu.tiyuypd.util;

/**
 * 页信息
 */
public class PageItem {
	/**页背景图的名称*/
	public String bgName;
	/**静物页的音频文件名*/
	public String audioName;

}
