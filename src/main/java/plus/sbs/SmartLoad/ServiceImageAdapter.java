package plus.sbs.SmartLoad;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Shows service tiles; the service id and title decide the icon, background, color and padding.
 */
public class ServiceImageAdapter extends RecyclerView.Adapter< ServiceImageAdapter.ServiceImageViewHolder > {

    private Context context;

    private ArrayList< ServiceItem > items = new ArrayList<>();

    private String imageDir;

    public ServiceImageAdapter(Context context, ArrayList< ServiceItem > items) {

        this.context = context;
        this.items = items;

        // Computed once per adapter, under the app's own folder on external storage.
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                + context.getPackageName() + "/images";

    }

    public class ServiceImageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public ServiceImageViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
        }

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder( ServiceImageViewHolder viewHolder, int position) {

        ServiceItem item = items.get(position);

        // Here you apply the data to the views
        String itemTitle = item.getTitle();
        int itemImage = item.getId();

        // The view id is set to the service id.
        viewHolder.image.setId( itemImage );
        viewHolder.title.setText(itemTitle);

        // Ids 1, 2 and 4 have built-in icons and get 4px padding at the end.
        if( itemImage == 1 ){

            viewHolder.image.setBackgroundResource( R.drawable.button_background_sms );
            viewHolder.image.setImageResource( R.drawable.sms );
            viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.sms_color ) );

        }else if( itemImage == 2 ){

            viewHolder.image.setBackgroundResource( R.drawable.button_background_prepaid );
            viewHolder.image.setImageResource( R.drawable.buycard );
            viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.prepaidcard_color ) );

        }else if( itemImage == 4 ){

            viewHolder.image.setBackgroundResource( R.drawable.button_background_billpay );
            viewHolder.image.setImageResource( R.drawable.billpay );
            viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.billpay_color ) );

        }else if( itemImage == 8 && "Global".equals( itemTitle ) ){

            viewHolder.image.setBackgroundResource( R.drawable.button_background_flexi );
            viewHolder.image.setImageResource( R.drawable.global );
            viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.flexi_color ) );

        }else if( itemImage == 8 && "Package".equals( itemTitle ) ){

            viewHolder.image.setBackgroundResource( R.drawable.button_background_flexi );
            viewHolder.image.setImageResource( R.drawable.packag );
            viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.flexi_color ) );

        }else{

            // A null title throws here; the equals checks above are null-safe.
            String lowerCaseString = itemTitle.toLowerCase();
            String noSpaces = lowerCaseString.replaceAll(" ", "");

            //check if the image file exists in local storage
            String imageFullPath = imageDir + "/" + noSpaces + ".png";
            if ( new File( imageFullPath ).exists() ) {

                viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.service_default_color ) );
                viewHolder.image.setBackgroundResource( R.drawable.button_background_service );
                viewHolder.image.setImageBitmap( BitmapFactory.decodeFile( imageFullPath ) );

                viewHolder.image.setPadding(8, 8, 8, 8);
                // Returns early so the 4px padding below does not override the 8px.
                return;

            }else{

                //make default text image by first three char
                viewHolder.title.setTextColor( ContextCompat.getColor( context, R.color.service_default_color ) );
                viewHolder.image.setBackgroundResource( R.drawable.button_background_service_defult );

                // Keeps the original case: "Top Up" gives "Top", a two-letter title stays whole
                // and an empty title gives "".
                String titleNoSpaces = item.getTitle().replaceAll(" ", "");
                // Math.min keeps substring in range for titles shorter than three characters.
                String firstThreeChar = titleNoSpaces.substring( 0, Math.min( 3, titleNoSpaces.length() ) );
                b.a.a.b_2.c_2 drawableBuilder = b.a.a.b_2.a().c();
                drawableBuilder.a( Color.WHITE );
                drawableBuilder.a( Typeface.defaultFromStyle( Typeface.BOLD_ITALIC ) );
                drawableBuilder.b();
                b.a.a.b_2 drawable = drawableBuilder.a().a( firstThreeChar, 0 );

                viewHolder.image.setImageDrawable( drawable );

                viewHolder.image.setPadding(20, 20, 20, 20);
                // Returns early so the 4px padding below does not override the 20px.
                return;

            }

        }

        viewHolder.image.setPadding(4, 4, 4, 4);

    }

    @Override
    public ServiceImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_bar, parent, false);

        return new ServiceImageViewHolder(itemView);
    }

}
