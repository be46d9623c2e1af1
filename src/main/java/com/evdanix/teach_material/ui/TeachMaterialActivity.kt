/*
 * Screen with a title bar above a sub-fragment placed in its layout. startActivity passes the
 * title as an intent extra and can add flags. onCreate inflates the layout, styles the status bar,
 * binds the title and back views, shows the title extra and looks up the fragment by its container
 * id. The back view finishes the activity.
 */
package com.evdanix.teach_material.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evdanix.teach_material.R
import com.gyf.immersionbar.ImmersionBar
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl

/**
 * 重点教辅
 */
class TeachMaterialActivity : AppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    private lateinit var teach_material_title: TextView
    private lateinit var teach_material_back: ImageView
    private var fragment: TeachMaterialSubFragment? = null

    companion object {
        /**
         * 启动
         */
        fun startActivity(context: Context, flags: Int = -1, title: String = "") {
            val intent = Intent(context, TeachMaterialActivity::class.java)
            intent.putExtra("title", title)
            // -1 is the default and means no extra flags; any other value is added to the intent
            // as given.
            if (-1 != flags) {
                intent.addFlags(flags)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teach_material)
        initImmersionBar()
        teach_material_title = findViewById(R.id.teach_material_title)
        teach_material_back = findViewById(R.id.teach_material_back)
        // A missing title extra gives null, which the TextView shows as empty text.
        teach_material_title.text = intent.getStringExtra("title")
        // The non-null cast requires the container to hold a TeachMaterialSubFragment; if it holds
        // none, the cast throws.
        fragment = supportFragmentManager.findFragmentById(R.id.fcv_teach_material_sub) as TeachMaterialSubFragment
        teach_material_back.setOnClickListener {
            finish()
        }
    }

    /**
     * Dark status bar icons are drawn over the transparent bar color resource.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.duia_share_transparent)
            .init()
    }
}
