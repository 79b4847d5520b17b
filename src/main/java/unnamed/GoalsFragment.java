/*
 * Concrete goals fragment that wires the targets layout to GoalsBaseFragment and moves its work
 * across threads. onCreateView inflates the targets layout when the parent supplies no view.
 * onViewCreated binds the list, progress bar and help text, sets the item click listener and calls
 * setupList. Because loadTargets and showTargets are overridden, the inherited reload runs its
 * load through BackgroundExecutor and its display through a Handler post. onActivityResult routes
 * request codes 1015 and 1016 to the add and edit handlers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * Goals fragment.
 */
public final class GoalsFragment extends GoalsBaseFragment
{
   private View rootView;
   /**
    * new Handler() binds to the Looper of the thread that constructs the fragment, so posted
    * showTargets work runs on that thread.
    */
   private Handler handler = new Handler();

   private void setupMenu( Bundle savedInstanceState )
   {
      // With the options menu enabled, onCreateOptionsMenu inflates the targets menu, and
      // onOptionsItemSelected handles its add item.
      setHasOptionsMenu( true );
   }

   @Override public void onCreate( Bundle savedInstanceState )
   {
      setupMenu( savedInstanceState );
      super.onCreate( savedInstanceState );
   }

   private void setupViews()
   {
      list = (ListView)findView( ViewIds.list );
      progressBar = findView( ViewIds.progress_bar );
      helpText = findView( ViewIds.help_text );

      {
         final AdapterView view = (AdapterView)findView( ViewIds.list );
         // The null check covers a layout without the list id; findView also returns null before
         // onCreateView has set rootView.
         if( view != null )
            view.setOnItemClickListener( new TargetClickListener( this ) );
      }

      setupList();
   }

   @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      // The parent's view takes precedence, and the targets layout is inflated only when super
      // returns null.
      rootView = super.onCreateView( inflater, container, savedInstanceState );
      if( rootView == null )
         rootView = inflater.inflate( LayoutIds.fragment_targets, container, false );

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

   public static GoalsFragmentBuilder builder()
   {
      return new GoalsFragmentBuilder();
   }

   @Override public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
   {
      inflater.inflate( AltLayoutIds.fragment_targets, menu );
      super.onCreateOptionsMenu( menu, inflater );
   }

   @Override public boolean onOptionsItemSelected( MenuItem item )
   {
      boolean handled = super.onOptionsItemSelected( item );
      // The parent gets the item first. Only an unhandled menu_add is taken here, and any other id
      // is reported as unhandled.
      if( !handled )
      {
         int itemId = item.getItemId();
         if( itemId == ViewIds.menu_add )
         {
            openAddTarget();
            handled = true;
         }
         else
         {
            handled = false;
         }
      }

      return handled;
   }

   @Override public void showTargets( List targets )
   {
      handler.post( new ShowTargetsRunnable( this, targets ) );
   }

   @Override public void loadTargets()
   {
      // The load itself is handed to BackgroundExecutor.execute and runs the inherited loadTargets through
      // superLoadTargets.
      BackgroundExecutor.execute( new LoadTargetsRunnable( this ) );
   }


   @Override public void onActivityResult( int requestCode, int resultCode, Intent data )
   {
      super.onActivityResult( requestCode, resultCode, data );
      switch( requestCode )
      {
         case 1015:
            onAddResult( resultCode );
            break;
         case 1016:
            onEditResult( resultCode );
            break;
      }
   }

   // Called by the posted runnables to run the inherited implementations.
   void superLoadTargets()
   {
      super.loadTargets();
   }

   void superShowTargets( List targets )
   {
      super.showTargets( targets );
   }
}
