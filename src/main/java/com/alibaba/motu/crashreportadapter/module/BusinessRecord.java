/*
 * Mutable holder pairing a business type with an aggregation type, both null until set.
 */
package com.alibaba.motu.crashreportadapter.module;

/**
 * Des : 记录业务crash标准配置
 */
public class BusinessRecord implements ReportModule {

  public BusinessType businessType = null;
  public AggregationType aggregationType = null;

}
