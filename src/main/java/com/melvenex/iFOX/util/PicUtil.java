/*
 * Turns image files and bitmaps into size-limited JPEG or PNG byte arrays, decodes bitmaps at
 * reduced sample sizes with fallback retries, applies EXIF rotation, writes bytes to disk and
 * sizes chat ImageViews. The path-based compressors share one pipeline: return small files
 * untouched, otherwise read only the bounds, pick a target width inside a box, halve to a
 * power-of-two sample size, decode, scale by the remaining factor (capped at 1), rotate by the
 * file's EXIF tag and encode JPEG. The layout helpers fit an image's aspect ratio into the
 * message_max_width and message_min_width dimensions. The only state shared between methods is the
 * constant avatar limit.
 */
package com.melvenex.iFOX.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.swapshop.library.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicUtil {
	/**
	 * Limit in kilobytes, compared against a byte count divided by 1024 with integer division, so
	 * output up to 51*1024-1 bytes still passes.
	 */
	private static final int avatarMaxKb = 50;// 50kb
	
	
	public PicUtil() {
	}

	// 头像压缩
	public byte[] compAvator(Bitmap bitmap, boolean isLocal) {
		// Lowers JPEG quality from 100 in steps of 5 until the output fits avatarMaxKb or quality
		// reaches 10, so at most 18 re-encodes happen and the result may still exceed the limit at
		// quality 10; isLocal does not affect the result.
		byte[] result = null;
		int maxKb = avatarMaxKb;
		int options = 100;
		int stepOp = 5;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.JPEG, 100, outputStream);
		// Quality is checked before lowering, so 15 is the last value that loops and 10 is the
		// lowest quality ever used.
		while (outputStream.toByteArray().length / 1024 > maxKb
				&& options > 10) {
			// Reset is required because compress appends to the stream; without it each pass would
			// add to the previous bytes and the size test would never shrink.
			outputStream.reset();
			options = options - stepOp;
			bitmap.compress(CompressFormat.JPEG, options, outputStream);
		}
		Log.i("pic size len:" + outputStream.toByteArray().length / 1024
				+ ";option:" + options);
		result = outputStream.toByteArray();
		return result;

	}

	/**
	 * Returns the raw file bytes when the file is under 100 KB; otherwise returns a JPEG fitted to
	 * a 1200x900 box and rotated per EXIF, or null on any failure.
	 */
	public byte[] compressBitmap(String path) {
		byte[] result = null;
		try {
			File file = new File(path);
			// Small files skip decoding entirely, so they keep their original format, size and
			// EXIF orientation.
			if (file.length() < 100 * 1024) {
				result = FileUtil.getFileContent(path);
			} else {
				BitmapFactory.Options bitoption = new BitmapFactory.Options();
				bitoption.inJustDecodeBounds = true;

				// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
				// returns null, so temp holds no pixels.
				Bitmap temp = BitmapFactory.decodeFile(path, bitoption);
				int outWidth = bitoption.outWidth;
				int outHeight = bitoption.outHeight;
				// Aspect ratio of the 1200x900 box; the image ratio is compared with it to decide
				// whether width or height is the limiting side.
				double du = 1200.0 / 900.0;
				double iiModel = bitoption.outHeight;
				double iiW = bitoption.outWidth;
				double ii = iiW / iiModel;
				if (bitoption.outHeight > 900 || bitoption.outWidth > 1200) {
					// 算出哪个的伸缩比例更大。
					if (ii < du) {
						iiW *= 900.0 / iiModel;
					} else if (ii > du) {
						iiModel *= 1200.0 / iiW;
						iiW = 1200.0;
					} else {
						iiW = 1200.0;
					}
				}
				// Holds the target width: 1200 when the image is at least
				// 4:3, otherwise the width that makes the height 900. Example 4000x3000 gives
				// 1200; 3000x4000 gives 3000*900/4000 = 675.
				double destWidthDouble = iiW;
				int scale = 1;
				// Halves while half the width still exceeds the target, giving the largest
				// power-of-two sample size that stays above the target. Example 4000 wide, target
				// 1200: 2000 > 1200 so scale 2, then 1000 <= 1200 stops, leaving outWidth 2000.
				while (true) {
					if (outWidth / 2 <= destWidthDouble)
						break;
					outWidth /= 2;
					outHeight /= 2;
					scale *= 2;
				}
				// Residual factor applied after sampled decoding; in the 4000-wide example it is
				// 1200/2000 = 0.6.
				float scaleFinal = (float) destWidthDouble / outWidth;

				FileInputStream is = null;
				// If opening fails, is stays null, both decode attempts below throw and bitmap
				// remains null, so the method returns null.
				try {
					is = new FileInputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				bitoption.inJustDecodeBounds = false;
				bitoption.inDither = false; // Disable Dithering mode
				bitoption.inSampleSize = scale;
				bitoption.inScaled = false;
				bitoption.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitoption.inTempStorage = new byte[16 * 1024];
				Bitmap bitmap = null;
				try {
					// Decoding through the descriptor of the opened stream uses the options above,
					// so the sample size computed here takes effect.
					bitmap = BitmapFactory.decodeFileDescriptor(
							is.getFD(), null, bitoption);

				} catch (Exception | OutOfMemoryError e) {
					// The fallback decodes at twice the sample size after an exception or
					// OutOfMemoryError, trading resolution for memory.
					bitoption.inSampleSize = 2 * scale;
					try {
						bitmap = BitmapFactory.decodeFileDescriptor(
								is.getFD(), null, bitoption);
					} catch (Exception | OutOfMemoryError e2) {
						Log.e("压缩图片失败");
					}
				} finally {
					if (null != is) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (bitmap == null) {
					Log.e("压缩图片失败");
					return null;
				} else {
					Matrix matrix = new Matrix();
					// Capping at 1 keeps the matrix from enlarging the decoded image.
					if (scaleFinal > 1.0f) {
						scaleFinal = 1.0f;
					}
					matrix.postScale(scaleFinal, scaleFinal);
					Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix,
							true);
					// Orientation is read from the original file because the decoded bitmap
					// carries no EXIF data.
					Bitmap rotaBitmap = rotationPic(path, resizeBitmap);
					if (rotaBitmap == null) {
						return null;
					}
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					rotaBitmap.compress(CompressFormat.JPEG, 100, baos);
					result = baos.toByteArray();

					try {
						baos.close();
						// createBitmap and rotationPic can hand back the very object they were
						// given, so each bitmap is checked with isRecycled before recycling to
						// avoid recycling one object twice.
						if (null != rotaBitmap && !rotaBitmap.isRecycled()) {
							rotaBitmap.recycle();
						}
						if (null != resizeBitmap
								&& !resizeBitmap.isRecycled()) {
							resizeBitmap.recycle();
						}
						if (null != bitmap && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
						if (null != temp && !temp.isRecycled()) {
							temp.recycle();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					return result;
				}
			}
		} catch (Exception e) {
			// Any exception in the whole pipeline, including from FileUtil.getFileContent, is
			// logged and turned into a null result.
			Log.e("压缩图片失败");
			return null;
		}
		return result;
	}

	/**
	 * Fits an in-memory bitmap into a 900x900 box by encoding it to JPEG and re-decoding with a
	 * sample size, then scaling; on success the caller's bitmap is recycled and must not be used
	 * afterwards.
	 */
	public byte[] compressBitmap(Bitmap bitmap) {
		byte[] result = null;
		if (null == bitmap)
			return null;
		try {

			BitmapFactory.Options bitoption = new BitmapFactory.Options();

			int outWidth = bitmap.getWidth();
			int outHeight = bitmap.getHeight();
			// The box is square, so the ratio threshold is 1: wider-than-tall images are limited
			// to width 900, taller ones to height 900.
			double du = 900.0 / 900.0;
			double iiModel = bitmap.getHeight();
			double iiW = bitmap.getWidth();
			double ii = iiW / iiModel;
			if (bitmap.getHeight() > 900 || bitmap.getWidth() > 900) {
				// 算出哪个的伸缩比例更大。
				if (ii < du) {
					iiW *= 900.0 / iiModel;
				} else if (ii > du) {
					iiModel *= 900.0 / iiW;
					iiW = 900.0;
				} else {
					iiW = 900.0;
				}
			}
			double destWidthDouble = iiW;
			int scale = 1;
			// Example 3000x2000: 1500 > 900 gives scale 2, then 750 <= 900 stops; scaleFinal =
			// 900/1500 = 0.6.
			while (true) {
				if (outWidth / 2 <= destWidthDouble)
					break;
				outWidth /= 2;
				outHeight /= 2;
				scale *= 2;
			}
			float scaleFinal = (float) destWidthDouble / outWidth;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The bitmap is already in memory, so it is encoded first to let decodeByteArray apply
			// inSampleSize.
			bitmap.compress(CompressFormat.JPEG, 100, baos);

			bitoption.inJustDecodeBounds = false;
			bitoption.inDither = false; // Disable Dithering mode
			bitoption.inSampleSize = scale;
			bitoption.inScaled = false;
			bitoption.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitoption.inTempStorage = new byte[16 * 1024];
			Bitmap decodeBitmap = null;
			byte[] byteArray = baos.toByteArray();
			try {
				decodeBitmap = BitmapFactory.decodeByteArray(
						byteArray, 0, byteArray.length, bitoption);

			} catch (Exception e) {
				bitoption.inSampleSize = 2 * scale;
				try {
					decodeBitmap = BitmapFactory.decodeByteArray(
							byteArray, 0, byteArray.length, bitoption);
				} catch (Exception e2) {
					Log.e("压缩图片失败");
				}
			} finally {
				if (null != baos) {
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (decodeBitmap == null) {
				Log.e("压缩图片失败");
				return null;
			} else {
				Matrix matrix = new Matrix();
				if (scaleFinal > 1.0f) {
					scaleFinal = 1.0f;
				}
				matrix.postScale(scaleFinal, scaleFinal);
				Bitmap scaleBitmap = Bitmap.createBitmap(decodeBitmap, 0,
						0, decodeBitmap.getWidth(),
						decodeBitmap.getHeight(), matrix, true);
				if (scaleBitmap == null) {
					return null;
				}
				ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
				scaleBitmap.compress(CompressFormat.JPEG, 100, baos1);
				// Output over 1 MB at quality 100 is re-encoded once at 70; no further check
				// follows, so the result can still be larger.
				if (baos1.size() > 1024 * 1024) {
					baos1.reset();
					scaleBitmap.compress(CompressFormat.JPEG, 70, baos1);
				}
				result = baos1.toByteArray();
				try {
					baos1.close();

					if (null != scaleBitmap && !scaleBitmap.isRecycled()) {
						scaleBitmap.recycle();
					}
					if (null != decodeBitmap
							&& !decodeBitmap.isRecycled()) {
						decodeBitmap.recycle();
					}
					// The input bitmap belongs to the caller but is recycled here once compression
					// succeeds; failure paths leave it alive.
					if (null != bitmap && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				return result;

			}
		} catch (Exception e) {
			Log.e("压缩图片失败");
			return null;
		}
	}

	/**
	 * Bitmap转化成二进制
	 * 
	 * @return
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		// PNG is lossless, so the quality argument has no effect and the output can be much larger
		// than JPEG.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	// 朋友圈压缩图片
	public byte[] compressTweetBitmaps(String path) {
		// Same pipeline as the path-based compressBitmap, but with a 200 KB passthrough threshold,
		// a 1200x1600 portrait box and a JPEG quality that drops as the sample size grows.
		byte[] result = null;

		try {
			File file = new File(path);

			if (file.length() < 200 * 1024) {
				result = FileUtil.getFileContent(path);
			} else {
				BitmapFactory.Options bitoption = new BitmapFactory.Options();
				bitoption.inJustDecodeBounds = true;

				Bitmap temp = BitmapFactory.decodeFile(path, bitoption);
				int outWidth = bitoption.outWidth;
				int outHeight = bitoption.outHeight;
				// Box ratio 0.75: images narrower than 3:4 are limited to height 1600, wider ones
				// to width 1200.
				double du = 1200.0 / 1600.0;
				double iiModel = bitoption.outHeight;
				double iiW = bitoption.outWidth;
				double ii = iiW / iiModel;
				if (bitoption.outHeight > 1600 || bitoption.outWidth > 1200) {

					// 算出哪个的伸缩比例更大。
					if (ii < du) {
						iiW *= 1600.0 / iiModel;
					} else if (ii > du) {
						iiModel *= 1200.0 / iiW;
						iiW = 1200.0;
					} else {
						iiW = 1200.0;
					}
				}
				double destWidthDouble = iiW;

				int scale = 1;
				while (true) {
					if (outWidth / 2 <= destWidthDouble)
						break;
					outWidth /= 2;
					outHeight /= 2;
					scale *= 2;
				}

				float scaleFinal = (float) destWidthDouble / outWidth;

				FileInputStream is = null;
				try {
					is = new FileInputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				bitoption.inJustDecodeBounds = false;
				bitoption.inDither = false;
				bitoption.inSampleSize = scale;
				bitoption.inScaled = false;
				bitoption.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap bitmap = null;
				bitoption.inTempStorage = new byte[16 * 1024];
				try {
					bitmap = BitmapFactory.decodeFileDescriptor(
							is.getFD(), null, bitoption);

				} catch (Exception e) {
					bitoption.inSampleSize = 2 * scale;

					try {
						bitmap = BitmapFactory.decodeFileDescriptor(
								is.getFD(), null, bitoption);

					} catch (Exception e2) {
						Log.e("压缩图片失败");

					}

				} finally {
					if (null != is) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (bitmap == null) {
					Log.e("压缩图片失败");
					return null;
				} else {
					// Quality falls by 5 per sample-size unit: scale 1 gives 65, 2 gives 60, 4
					// gives 50, 8 gives 30.
					int i = 70 - scale * 5;
					Matrix matrix = new Matrix();

					// When the residual factor would enlarge, it is capped at 1 and the image is
					// encoded at full quality instead.
					if (scaleFinal > 1.0f) {
						scaleFinal = 1.0f;
						i = 100;

					}
					matrix.postScale(scaleFinal, scaleFinal);
					Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix,
							true);
					// The rotated bitmap is encoded at the quality chosen above, not at 100 as in
					// compressBitmap.
					Bitmap result2 = rotationPic(path, bitmap2);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					result2.compress(CompressFormat.JPEG, i, baos);
					result = baos.toByteArray();
					try {
						baos.close();

						if (null != result2 && !result2.isRecycled()) {
							result2.recycle();
						}
						if (null != bitmap2 && !bitmap2.isRecycled()) {
							bitmap2.recycle();
						}
						if (null != bitmap && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
						if (null != temp && !temp.isRecycled()) {
							temp.recycle();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					return result;
				}

			}
		} catch (Exception e) {
			// Unlike compressBitmap, failures here return null without logging.
			return null;
		}
		return result;
	}

	/**
	 * 保存图片
	 * 
	 * @param filename
	 * @param data
	 * @param context
	 * @return
	 */
	public boolean savePic(String filename, byte[] data, Context context) {
		// Ensures the cache directory exists with a single mkdir, then replaces any file at
		// filename; filename is not required to be inside that directory.
		File cachedDir = new File(FileUtil.getCachePath(context));
		if (!cachedDir.exists()) {
			cachedDir.mkdir();
		}
		// An existing file is deleted and recreated, so the write always starts from an empty
		// file.
		File targetPicFile = new File(filename);
		if (targetPicFile.exists()) {
			targetPicFile.delete();
		}
		DataOutputStream fo = null;
		try {
			targetPicFile.createNewFile();
			fo = new DataOutputStream(new FileOutputStream(
					filename));
			// data must be non-null; a NullPointerException is not an IOException and escapes the
			// method.
			fo.write(data, 0, data.length);
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (null != fo) {
				try {
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Scales uniformly by the smaller of the two box ratios so the result fits maxW x maxH with
	 * its aspect ratio kept; it enlarges when the bitmap is smaller than the box.
	 */
	public static Bitmap zoomBitmap(int maxW, int maxH, Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Matrix matrix = new Matrix();

		// Example 400x200 into 100x100: scalew 0.25, scaleh 0.5, so 0.25 is used and the result is
		// 100x50.
		float scalew = (float) maxW / w;
		float scaleh = (float) maxH / h;
		float scale;
		if (scalew > scaleh) {
			scale = scaleh;
		} else {
			scale = scalew;
		}

		matrix.postScale(scale, scale);

		Bitmap newbmp = Bitmap
				.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return newbmp;
	}

	/**
	 * Rotates temp by the orientation stored in filePath's EXIF data and returns the rotated copy,
	 * or temp itself when no rotation applies or anything fails.
	 */
	public static Bitmap rotationPic(String filePath, Bitmap temp) {
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			temp.compress(CompressFormat.JPEG, 100, baos);
			// Constructing ExifInterface reads the file; if it cannot be read, the exception is
			// logged and temp is returned unrotated.
			ExifInterface exif = new ExifInterface(filePath);
			float tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			System.out.println(tag);
			float bias = exifOrientationToDegrees(tag);
			System.out.println(bias);
			// Only a non-zero angle creates a new bitmap; the caller is responsible for recycling
			// both the old and the new object.
			if (bias != 0.0f) {
				Matrix m = new Matrix();
				m.postRotate(bias);
				temp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
						temp.getHeight(), m, true);
			}
		} catch (Exception e) {
			Log.e("rotate exception :" + e.toString());
		}
		return temp;
	}

	/**
	 * Only the three pure rotation tags map to degrees; mirrored orientations and unknown values
	 * return 0, so they leave the image as it is.
	 */
	private static float exifOrientationToDegrees(float orientation) {
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	/**
	 * Returns null for an empty path, a missing file or a failed open; otherwise decodes with the
	 * sample size from computeSampleSize, falling back to fixed sizes 4 and 8 when decoding
	 * throws.
	 */
	public static Bitmap getBitmapFromPath(String path) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File p_file = new File(path);
		if (p_file.exists()) {
			int scale = PicUtil.computeSampleSize(path);
			FileInputStream is = null;
			try {
				is = new FileInputStream(p_file);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			if(is != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inDither = false; // Disable Dithering mode
				options.inSampleSize = scale;
				options.inScaled = false;
				// RGB_565 uses 2 bytes per pixel instead of 4, halving memory for display bitmaps
				// that need no alpha.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inTempStorage = new byte[16 * 1024];
				try {
					bitmap = BitmapFactory.decodeFileDescriptor(
							is.getFD(), null, options);
					// A null result from an undecodable file is returned directly; the fallbacks
					// run only when decoding throws.
					return bitmap;
				} catch (Exception | OutOfMemoryError e) {
					try {
						// The fallback sizes are fixed and do not build on the computed scale.
						options.inSampleSize = 4;
						bitmap = BitmapFactory.decodeFileDescriptor(
								is.getFD(), null, options);
						return bitmap;
					} catch (Exception | OutOfMemoryError e1) {
						try {
							options.inSampleSize = 8;
							bitmap = BitmapFactory.decodeFileDescriptor(
									is.getFD(), null, options);
							return bitmap;
						} catch (Exception | OutOfMemoryError e2) {
							Log.e("getBitmapFromPath#" + e2.toString());
						}
					}
				} finally {
					if (null != is) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Computes a power-of-two sample size that keeps the decoded width just above the target for a
	 * 900x900 box, reading only the image bounds.
	 */
	private static  int computeSampleSize(String path) {
		BitmapFactory.Options bitoption = new BitmapFactory.Options();
		bitoption.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bitoption);
		int outWidth = bitoption.outWidth;
		int outHeight = bitoption.outHeight;
		int scale = 1;
		// When the bounds cannot be read the dimensions are not positive and the sample size stays
		// 1.
		if (outWidth > 0 && outHeight > 0) {
			double du = 900.0 / 900.0;
			double iiModel = bitoption.outHeight;
			double iiW = bitoption.outWidth;
			double ii = iiW / iiModel;
			if (bitoption.outHeight > 900 || bitoption.outWidth > 900) {

				// 算出哪个的伸缩比例更大。
				if (ii < du) {
					iiW *= 900.0 / iiModel;
				} else if (ii > du) {
					iiModel *= 900.0 / iiW;
					iiW = 900.0;
				} else {
					iiW = 900.0;
				}
			}
			double destWidthDouble = iiW;
			scale = 1;
			// Example 3000x4000 portrait: target 3000*900/4000 = 675; 1500 > 675 gives 2, 750 >
			// 675 gives 4, and 375 <= 675 stops, returning 4.
			while (true) {
				if (outWidth / 2 <= destWidthDouble)
					break;
				outWidth /= 2;
				outHeight /= 2;
				scale *= 2;
			}
		}
		return scale;
	}

	/**
	 * Decodes at sample size 2, retrying at 4 and then 8 on any exception or OutOfMemoryError;
	 * returns null when all three fail, including for a null array.
	 */
	public static Bitmap getBitmapFromByte(byte[] temp) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inDither = false; // Disable Dithering mode
			options.inSampleSize = 2;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length,
					options);
		} catch (Exception | OutOfMemoryError e) {
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inDither = false; // Disable Dithering
											// mode
				options.inSampleSize = 4;
				options.inScaled = false;
				options.inPreferredConfig = Bitmap.Config.RGB_565;

				bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length,
						options);
			} catch (Exception | OutOfMemoryError e1) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					options.inDither = false; // Disable Dithering
												// mode
					options.inSampleSize = 8;
					options.inScaled = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;

					bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length,
							options);
				} catch (Exception | OutOfMemoryError e2) {
					Log.e("getBitmapFromByte#" + e2.toString());
				}
			}

		}

		return bitmap;
	}

	/**
	 * 设置聊天图片显示宽高
	 * @param context
	 * @param imageView
	 * @param drawable
     */
	public static void setImageLayoutParam(Context context, ImageView imageView, Drawable drawable) {

		// The minimum width and intrinsic height are only defaults; bitmap and GIF drawables
		// replace them with real pixel sizes.
		float width  = drawable.getMinimumWidth(),height = drawable.getIntrinsicHeight();

		if (drawable instanceof  BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) drawable;
			Bitmap bm = bd.getBitmap();
			width = bm.getWidth();
			height = bm.getHeight();
		}else if (drawable instanceof  GifDrawable) {
			GifDrawable gs = (GifDrawable) drawable;
			Bitmap bm = gs.getFirstFrame();
			width = bm.getWidth();
			height = bm.getHeight();
		}
		float maxWidth = context.getResources().getDimensionPixelSize(R.dimen.message_max_width);
		float minWidth = context.getResources().getDimensionPixelSize(R.dimen.message_min_width);

		// 获取imageView的布局参数
		ViewGroup.LayoutParams vp = imageView.getLayoutParams();
		// The longer side gets the maximum width and the shorter side scales with it, never below
		// the minimum. Example: if max were 200 and min 80, a 400x100 image gives 200 wide and
		// max(80, 50) = 80 high.
		if (width >= height) {
			vp.width = (int)maxWidth;
			vp.height = (int) Math.max(minWidth, (height / width) * maxWidth);
		} else {
			vp.height = (int) maxWidth;
			vp.width = (int) Math.max(minWidth, (width / height) * maxWidth);
		}
	}

	public static void setImageLayoutParam(Context context, ImageView imageView, ImageMsgInfo info) {

		// Defaults to a 1x1 ratio, so a message with a zero dimension is shown as a square at the
		// maximum width.
		float width = 1;
		float height = 1;

		if(!CommonUtil.equal(info.image_height,0) && !CommonUtil.equal(info.image_width,0)) {
			width = info.image_width;
			height = info.image_height;
		}
		float maxWidth = context.getResources().getDimensionPixelSize(R.dimen.message_max_width);
		float minWidth = context.getResources().getDimensionPixelSize(R.dimen.message_min_width);

		// 获取imageView的布局参数
		ViewGroup.LayoutParams vp = imageView.getLayoutParams();
		if (width >= height) {
			vp.width = (int)maxWidth;
			vp.height = (int) Math.max(minWidth, (height / width) * maxWidth);
		} else {
			vp.height = (int) maxWidth;
			vp.width = (int) Math.max(minWidth, (width / height) * maxWidth);
		}

		imageView.setLayoutParams(vp);
	}

	public static void setImageLayoutParam(Context context, ImageView imageView, Bitmap bitmap) {

		// Uses the bitmap's pixel size directly; the resulting params are applied with
		// setLayoutParams, as in the ImageMsgInfo overload.
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		float maxWidth = context.getResources().getDimensionPixelSize(R.dimen.message_max_width);
		float minWidth = context.getResources().getDimensionPixelSize(R.dimen.message_min_width);

		// 获取imageView的布局参数
		ViewGroup.LayoutParams vp = imageView.getLayoutParams();
		if (width >= height) {
			vp.width = (int)maxWidth;
			vp.height = (int) Math.max(minWidth, (height / width) * maxWidth);
		} else {
			vp.height = (int) maxWidth;
			vp.width = (int) Math.max(minWidth, (width / height) * maxWidth);
		}

		imageView.setLayoutParams(vp);
	}
}
