/*
 * Element type of the list in SeikoDataInfo; it declares no members.
 */
package com.rs.yunstone.model;

public class SeikoStoneItem {
}
