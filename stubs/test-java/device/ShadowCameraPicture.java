package device;

import android.graphics.Bitmap;
import android.media.Image;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Stands in for the JPEG that a camera writes into an ImageReader, whose image Robolectric gives no
 * planes: its one plane holds a blank picture of the reader's size, compressed as JPEG. Set for
 * every run in robolectric.properties.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class ShadowCameraPicture extends ShadowImageReader.ShadowSurfaceImage {

    @RealObject
    private Image image;

    @Implementation
    @SuppressWarnings("unchecked")
    protected Image.Plane[] getPlanes() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Class plane = ReflectionHelpers.loadClass(image.getClass().getClassLoader(), "android.media.ImageReader$SurfaceImage$SurfacePlane");
        return new Image.Plane[]{(Image.Plane) ReflectionHelpers.callConstructor(plane, ClassParameter.from((Class) image.getClass(), image),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(jpeg.toByteArray())))};
    }
}
