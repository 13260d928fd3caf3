/*
 * Robolectric tests that check the built resources and manifest of the app package. They require
 * every field of both R classes to resolve to a resource under this package and load as its type,
 * the C2D_MESSAGE permission to be both declared and requested, and the application entry to point
 * at the expected label, icon, banner and theme.
 */
package com.cylevik.wolfhunter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdOfBothRClassesLoadsItsResource() throws Exception {
        // The second R class is held to the same package prefix, so its ids must match resources
        // of this app.
        for (Class<?> r : new Class<?>[] {R.class, com.cylevik.wolfhunter2018.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String name = type.getSimpleName();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // For example, R.string.app_name must resolve to
                    // "com.cylevik.wolfhunter2018:string/app_name".
                    assertEquals("com.cylevik.wolfhunter2018:" + name + "/" + field.getName(), res.getResourceName(id));
                    if (name.equals("string")) {
                        assertNotNull(res.getString(id));
                    } else if (name.equals("bool")) {
                        // Every bool resource must be true, not merely present.
                        assertTrue(res.getBoolean(id));
                    } else if (name.equals("integer")) {
                        // The value is ignored; the call only has to succeed without throwing.
                        res.getInteger(id);
                    } else if (name.equals("drawable")) {
                        assertNotNull(res.getDrawable(id, null));
                    } else if (name.equals("style")) {
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        // A style that does not set windowNoTitle fails, because the default
                        // passed here is false.
                        assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle}).getBoolean(0, false));
                    } else {
                        // Any other resource type is read as XML, and its root element must be
                        // paths.
                        XmlResourceParser xml = res.getXml(id);
                        // Skips the document start and any other events until the first start tag.
                        while (xml.next() != XmlResourceParser.START_TAG) { }
                        assertEquals("paths", xml.getName());
                    }
                }
            }
        }
    }

    @Test
    public void declaresAndRequestsTheC2dMessagePermission() throws Exception {
        String name = com.cylevik.wolfhunter2018.resources.Manifest.permission.C2D_MESSAGE;
        // Both Manifest classes must name the same permission string.
        assertEquals(Manifest.permission.C2D_MESSAGE, name);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Expects this permission to be the first one the package declares, with signature
        // protection.
        assertEquals(name, info.permissions[0].name);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].getProtection());
        assertTrue(Arrays.asList(info.requestedPermissions).contains(name));
    }

    @Test
    public void applicationCarriesItsLabelIconBannerAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The label resolved through the package manager must equal the app_name string text.
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    }
}
