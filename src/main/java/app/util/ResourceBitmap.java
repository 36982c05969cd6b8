/*
 * Loads a drawable resource as a Bitmap, optionally rotating it once at construction. Vector
 * drawables are converted by drawing them onto an ARGB_8888 bitmap at their intrinsic size. The
 * held bitmap can then be recoloured with applyTint and wrapped by createDrawable in a
 * BitmapDrawable whose bounds match its intrinsic size.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.content.ContextCompat;

public final class ResourceBitmap {
   public final Context context;
   public final int resourceId;
   /**
    * Not final because the rotating constructor and applyTint replace it with a new bitmap.
    */
   public Bitmap bitmap;

   public ResourceBitmap(Context context, int resourceId) {
      this.context = context;
      this.resourceId = resourceId;
      this.bitmap = loadBitmap(context, resourceId);
   }

   public ResourceBitmap(Context context, int resourceId, float rotation) {
      this(context, resourceId);
      // Rotation produces a new bitmap in place of the loaded one, and a null bitmap stays null.
      this.bitmap = (this.bitmap != null) ? rotateBitmap(this.bitmap, rotation) : null;
   }

   public final BitmapDrawable createDrawable(Resources resources) {
      BitmapDrawable drawable = new BitmapDrawable(resources, this.bitmap);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      return drawable;
   }

   public final Bitmap loadBitmap(Context context, int resourceId) {
      Drawable drawable = ContextCompat.getDrawable(context, resourceId);

      // Any other drawable type throws IllegalArgumentException, as does a null drawable, since
      // instanceof is false for null.
      if (drawable instanceof BitmapDrawable) {
         return ((BitmapDrawable) drawable).getBitmap();
      } else if (drawable instanceof VectorDrawable) {
         return vectorToBitmap((VectorDrawable) drawable);
      } else {
         throw new IllegalArgumentException("Unsupported drawable type");
      }
   }

   public final Bitmap vectorToBitmap(VectorDrawable vectorDrawable) {
      // The bitmap size is the vector's intrinsic size, so a drawable without a positive intrinsic
      // width and height makes createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap(
            vectorDrawable.getIntrinsicWidth(),
            vectorDrawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      vectorDrawable.draw(canvas);
      return bitmap;
   }

   public final Bitmap rotateBitmap(Bitmap source, float degrees) {
      Matrix matrix = new Matrix();
      // The rotation is about the origin, and createBitmap sizes the output to the rotated bounds,
      // e.g. a 40x20 bitmap turned 90 degrees comes out 20x40.
      matrix.setRotate(degrees);
      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
   }

   public final void applyTint(int color) {
      Bitmap source = this.bitmap;
      Bitmap mutableBitmap = (source != null) ? source.copy(Bitmap.Config.ARGB_8888, true) : null;
      if (mutableBitmap != null) {
         // A Canvas needs a mutable bitmap, so the tint is drawn into a mutable copy.
         Canvas canvas = new Canvas(mutableBitmap);
         Paint paint = new Paint();
         // SRC_IN keeps each pixel's alpha and replaces its colour, so opaque pixels take the tint
         // and transparent ones stay transparent.
         paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(source, 0, 0, paint);
         this.bitmap = mutableBitmap;
      }
   }
}
