package com.obrozo.cc.model;

/*
 * 排序后的实体
 * */
public class SortBeanX  {
}
