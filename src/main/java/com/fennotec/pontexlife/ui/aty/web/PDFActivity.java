/*
 * Opens a local PDF file whose path comes in the "fileName" intent extra and shows it from the
 * first page with vertical swiping. A label is updated with the current page and page count.
 * onDestroy deletes that same file, so the path given is treated as a temporary file owned by this
 * screen.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

import java.io.File;

/**
 *@function:pdf阅读页面
 */
public class PDFActivity extends NewBaseAty {
    @BindView(R.id.remote_pdf_root)
    RelativeLayout pdf_root;
    @BindView(R.id.pdfview)
    PDFView pdfView;
    @BindView(R.id.tv_page_num)
    TextView tv_page_num;

    /**
     * Both fields keep their empty defaults when the matching extra is absent. mFileName is the
     * path that is loaded and later deleted.
     */
    private String mUrl = "";
    private String mFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pdfview_layout);
        ButterKnife.bind(this);
        //软键盘弹出时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Runs after ButterKnife.bind because loadData uses pdfView and tv_page_num.
        initView();
    }

    @Override
    protected void initView() {
        getParamers();
        loadData();
    }

    private void getParamers() {
        // The hasExtra checks leave the defaults in place instead of storing null.
        if (getIntent().hasExtra("Url")) {
            mUrl = getIntent().getStringExtra("Url");
        }
        if (getIntent().hasExtra("fileName")) {
            mFileName = getIntent().getStringExtra("fileName");
        }
    }

    private void loadData() {
        // Opens the file on page 0, with vertical swiping and no minimap. Only the page-change
        // listener does anything.
        pdfView.fromFile(new File(mFileName))
                .defaultPage(0)
                .showMinimap(false)
                .enableSwipe(true)
                .swipeVertical(true)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int currentPage, int pageCount) {
                        // Formats currentPage over pageCount as given by the listener. For
                        // example, currentPage 3 with pageCount 10 shows 第3/10页.
                        tv_page_num.setText("第" + currentPage + "/" + pageCount + "页");
                    }
                })
                .load();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes the file once the viewer is gone. Failures are swallowed so that teardown
            // continues.
            File temp = new File(mFileName);
            if (temp.exists()) {
                temp.delete();
            }
        } catch (Exception e) {

        }
    }

}
