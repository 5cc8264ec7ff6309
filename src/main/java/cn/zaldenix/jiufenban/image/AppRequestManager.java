/*
 * A RequestManager subclass that adds nothing of its own; the factory in
 * GeneratedAppGlideModuleImpl returns it, so every request manager Glide gives the app has this
 * type.
 */
package cn.zaldenix.jiufenban.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager, which Glide builds through GeneratedAppGlideModuleImpl.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                             Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
