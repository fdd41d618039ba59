/*
 * Shows the private album's photos in a thumbnail grid backed by the list read from
 * PrivateAlbumDatabase. When the album is empty, it sends the user to PrivateAlbumCameraActivity
 * instead of building the grid. When a started screen returns, it reloads the list from the
 * database and either refreshes the grid or closes if nothing is left.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.database.PrivateAlbumDatabase;
import cn.com.raltetec.baibaodai.ui.adapter.ThumbnailGridAdapter;

import java.util.ArrayList;

/**
 * @brief 隐私相册照片展示,
 *
 */
public class PrivateAlbumPhotosActivity extends BaseActivity {
    
    ArrayList photos;
    private ThumbnailGridAdapter photoAdapter;
    
    @Override
    protected final void setupContent() {
        photos = new PrivateAlbumDatabase(this).getAlbums();
        
        // Empty album: a toast shows, the camera screen starts with FLAG_ACTIVITY_CLEAR_TOP, and
        // the return skips the grid setup, so photoAdapter is not created on this path.
        if(photos.size() == 0) {
            Toast.makeText(this, "当前没有可查看的照片,赶快拍一张吧", Toast.LENGTH_SHORT).show();
            
            Intent intent = new Intent(this,PrivateAlbumCameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return ;
        }
        
        GridView albumGrid = (GridView)findViewById(R.id.album_grid);
        photoAdapter = new ThumbnailGridAdapter(this,photos,albumGrid);
        albumGrid.setAdapter(photoAdapter);
        
        albumGrid.setOnItemClickListener(new PrivateAlbumPhotosItemListener(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivateAlbumDatabase database = new PrivateAlbumDatabase(this);
        
        // Refills the same list object that was handed to the adapter instead of replacing it, so
        // notifyDataSetChanged reports on the list the adapter was built with.
        if(photos != null) {
            photos.clear();
            photos.addAll( database.getAlbums());
        }else {
            photos = database.getAlbums();
        }
        
        // If the reload leaves no photos, the screen closes rather than showing an empty grid.
        if(photos.size() != 0) 
            photoAdapter.notifyDataSetChanged();
        else 
            finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_album_photos);
        
        setupContent();
    }

}
