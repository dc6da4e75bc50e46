/*
 * Abstract lookup from a density name to two encoded image strings, PNG and raw.
 */
package com.elralio.weapon.commission.implement;

/**
 * Gives the image data for a density bucket, such as the one SdkBootstrap stores under "dprf".
 */
public abstract class ImageResolver {
	public abstract String getPng(String density);

	public abstract String getRaw(String density);
}
