/*
 * Maps a numeric question type code to its Chinese label, for codes 1 to 16 and -1.
 */
package com.example.duia.olqbank.db;

public class TypeCodeUtil 
{
	
	public String getTypeByTypeCode(int typecode)
	{
		// Stays null for any code without a case, such as 0 or 17, so callers must handle null.
		String ss=null;
		switch (typecode)
		{
		case 1:
			ss="单选题";
			break;
		case 2:
			ss="多选题";
			break;
		case 3:
			ss="判断题";
			break;	
		case 4:
			ss="案例分析题";
			break;	
		case 5:
			ss="计算分析题";
			break;
		case 6:
			ss="填空题题";
			break;	
		case 7:
			ss="不定项选择题";
			break;
		case 8:
			ss="会计分录题";
			break;	
		case 9:
			ss="实务操作题";
			break;	
		case 10:
			ss="简答题";
			break;	
		case 11:
			ss="材料分析题";
			break;
			
		case 12:
			ss="教学设计题";
			break;	
		case 13:
			ss="写作题";
			break;	
		case 14:
			ss="活动设计题";
			break;	
		case 15:
			ss="辨析题";
			break;	
		case 16:
			ss="论述题";
			break;	
		case -1:
			ss="综合操作题";
			break;	

		
		}
		return ss;				
	}

}
