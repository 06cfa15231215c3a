package com.dordavia.entity;

/**
 * 信用卡管理--信用卡还款历史记录对象
 */
public class CreditRecord {
}
