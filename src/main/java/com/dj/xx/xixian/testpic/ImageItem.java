/*
 * Serializable record of one image, whose selection flag starts false.
 */
package com.dj.xx.xixian.testpic;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
