/*
 * Concrete settings fragment that binds the settings layout to SettingsFragment. onCreateView
 * inflates the settings layout when the parent supplies no view. onViewCreated then binds the
 * currency and PIN labels, attaches one click listener per settings row, and calls setup. Four
 * inherited methods are deferred by the overrides below. onActivityResult routes request codes
 * 1009 and 1010 to onBackupResult and onPinResult.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Settings fragment.
 */
public final class SettingsFragment_ extends SettingsFragment
{
   private View rootView;
   /**
    * new Handler() binds to the Looper of the thread that constructs the fragment, so the posted
    * UI runnables run on that thread.
    */
   private Handler handler = new Handler();

   private void restoreState( Bundle savedInstanceState )
   {
   }

   @Override public void onCreate( Bundle savedInstanceState )
   {
      // restoreState does nothing, so the saved Bundle reaches only super.onCreate.
      restoreState( savedInstanceState );
      super.onCreate( savedInstanceState );
   }

   private void setupViews()
   {
      currentLabel = (TextView)findView( ViewIds.currency );
      pinStatus = (TextView)findView( ViewIds.pin_code_label );

      {
         // Each row gets its listener only when findView finds it; a layout without one of these
         // ids leaves that row with no click action instead of throwing.
         final View view = findView( ViewIds.pin_code_group );
         if( view != null )
            view.setOnClickListener( new PinCodeClickListener( this ) );
      }

      {
         final View view = findView( ViewIds.backup_group );
         if( view != null )
            view.setOnClickListener( new BackupClickListener( this ) );
      }

      {
         final View view = findView( ViewIds.home_group );
         if( view != null )
            view.setOnClickListener( new HomeClickListener( this ) );
      }

      {
         final View view = findView( ViewIds.reset_btn );
         if( view != null )
            view.setOnClickListener( new ResetClickListener( this ) );
      }

      {
         final View view = findView( ViewIds.currency_group );
         if( view != null )
            view.setOnClickListener( new CurrencyClickListener( this ) );
      }

      {
         final View view = findView( ViewIds.list_currencies );
         if( view != null )
            view.setOnClickListener( new ListCurrenciesClickListener( this ) );
      }

      // setup is called only after both labels and all row listeners above have been assigned.
      setup();
   }

   @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      // The parent's view takes precedence, and the settings layout is inflated only when super
      // returns null.
      rootView = super.onCreateView( inflater, container, savedInstanceState );
      if( rootView == null )
         rootView = inflater.inflate( LayoutIds.fragment_settings, container, false );

      return rootView;
   }

   @Override public void onViewCreated( View view, Bundle savedInstanceState )
   {
      super.onViewCreated( view, savedInstanceState );
      setupViews();
   }

   public View findView( int id )
   {
      return rootView == null ? null : rootView.findViewById( id );
   }

   public static SettingsFragmentBuilder builder()
   {
      return new SettingsFragmentBuilder();
   }

   /**
    * UI results are posted to the handler, while resetData and checkCurrencyResult go through
    * BackgroundExecutor.execute. Each override only wraps the inherited method in a runnable that calls back through a
    * super* bridge.
    */
   @Override public void showResetSuccess()
   {
      handler.post( new RefreshUiRunnable( this ) );
   }

   @Override public void showError( String command, String cause )
   {
      handler.post( new SettingsUpdateUiRunnable( this, command, cause ) );
   }

   @Override public void resetData()
   {
      BackgroundExecutor.execute( new RefreshBackgroundRunnable( this ) );
   }

   @Override public void checkCurrencyResult( String command, String cause )
   {
      BackgroundExecutor.execute( new SettingsBackgroundUpdateRunnable( this, command, cause ) );
   }

   @Override public void onActivityResult( int requestCode, int resultCode, Intent data )
   {
      super.onActivityResult( requestCode, resultCode, data );
      // Request codes other than 1009 and 1010 get only the handling in super.onActivityResult.
      switch( requestCode )
      {
         case 1009:
            onBackupResult( resultCode );
            break;
         case 1010:
            onPinResult( resultCode );
            break;
      }
   }

   // Called by the posted runnables to run the inherited implementations.
   void superShowResetSuccess()
   {
      super.showResetSuccess();
   }

   void superShowError( String command, String cause )
   {
      super.showError( command, cause );
   }

   void superResetData()
   {
      super.resetData();
   }

   void superCheckCurrencyResult( String command, String cause )
   {
      super.checkCurrencyResult( command, cause );
   }
}
