/*
 * Enumerates business error categories, each carrying a readable label.
 */
package com.alibaba.motu.crashreportadapter.module;

/**
 * 业务枚举，用于添加业务自定义crash上报处理
 */
public enum BusinessType {

  WEEX_ERROR("weex js error"),

  WINDVANE_ERROR("windvane error"),
    
  IMAGE_ERROR("图片库错误"),

  ATLAS_ERROR("Atlas错误"),

  OTHER_ERROR("其他错误");

  /**
   * Set only by the constructor; this enum has no accessor for it.
   */
  private String name;

  BusinessType(String name){
    this.name = name;
  }
}
