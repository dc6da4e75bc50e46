/*
 * Mutable data holder with public fields only; fields left unset keep Java defaults such as false
 * and zero.
 */
package com.elralio.weapon.commission.implement;

/**
 * The configuration fields of a banner, as BannerRecord.copyFrom reads them.
 */
public class BannerSnapshot {
	public int bannerId;
	public int maxShowTimes;
	public boolean blockIfClicked;
	public long resetSecondsAfterClick;
	public long resetSecondsAfterShow;
}
