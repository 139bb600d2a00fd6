/*
 * Groups image items under a bucket name, with a public counter field.
 */
package com.dj.xx.xixian.testpic;

import java.util.List;

public class ImageBucket {
	/**
	 * This counter is separate from imageList and is never updated from it.
	 */
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
